package org.valnoria.ldssa.ux.home.cards.banner

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * The start-up's CDN data sync (CdnDataSyncWorker) fetches the banner list from the CDN, here the stand-in, and
 * stores it: the home page banners of English are the sample's two, in English, and the home screen's banner
 * card (which keeps the banners showing now) shows the current one, its text and button, and leaves out the one
 * that has ended. The home screen keeps its banner card only with the dev settings' prototype A on the STAGE
 * media server, which the test sets as a developer would before the start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class BannerStandInTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun theStartUpsCdnDataSyncStoresTheSampleBannersAndTheHomeScreenShowsTheCurrentOne() {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val devPreferences = (component.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository).devPreferenceDataSource
        runBlocking {
            devPreferences.prototypeTypePref.setValue(PrototypeType.PROTOTYPE_A)
            devPreferences.madServerTypePref.setValue(MadServerType.STAGE)
        }
        val activity = StartScreen.start(runWork = true).get()

        assertTrue(ScreenTouch.await(30_000) { "GET /prod/events/v5/upcomingEvents.json 200" in StartScreen.contentServer.requests })
        val banners = component.bannerRepositoryProvider.get() as BannerRepository
        val homePageBanners = { runBlocking { banners.getHomePageBannersFlow(LocaleIso3("eng")).first() } }
        assertTrue(ScreenTouch.await { homePageBanners().size == 2 })
        val stored = homePageBanners().associateBy { it.titleText }
        assertEquals(setOf("Read Sample Book One", "An event that has ended"), stored.keys)

        val current = stored.getValue("Read Sample Book One")
        assertEquals("Sample Collection", current.supertitleText)
        assertEquals("Open", current.button1.buttonText)
        assertEquals("/sample/sample-book-one", current.button1.uri)
        assertEquals(setOf("/sample-collection", "/coleccion"), current.bannerCollectionUri.toSet())
        val bannerUtil = component.bannerUtilProvider.get() as BannerUtil
        assertTrue(runBlocking { bannerUtil.shouldShowBanner(current) })
        assertFalse(runBlocking { bannerUtil.shouldShowBanner(stored.getValue("An event that has ended")) })

        // The home screen's banner card: the banner's text and its button, which opens the banner's book.
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.text().containsAll(listOf("Sample Collection", "Read Sample Book One", "Open")) })
        assertFalse("An event that has ended" in ScreenTouch.text())
        assertTrue(ScreenTouch.click("Open"))
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Chapter 1" in ScreenTouch.text() && "Read Sample Book One" !in ScreenTouch.text() })
        ScreenTouch.finish()
    }
}
