package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import com.sun.net.httpserver.HttpExchange
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInHttpServer

/**
 * The start-up's CDN data sync fetches the featured study plans of the device's language from the CDN, here the
 * stand-in content server: the plans screen offers the sample's "Sample Book One in 2 Days", and adding it
 * makes a plan of the book's two chapters, which the program then shows. When the CDN answers an error, the sync
 * stores no plans and the screen offers only the custom plan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class FeaturedStudyPlansStandInTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private val eng = LocaleIso3("eng")

    @Test
    fun aFeaturedPlanFromTheCdnIsOfferedAndAdded() {
        val activity = StartScreen.start(runWork = true).get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        assertTrue(ScreenTouch.await(30_000) {
            "GET /prod/studyplans/v1/languages/eng/featured.json 200" in StartScreen.contentServer.requests
        })
        val assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
        assertTrue(runBlocking { assets.installOrUpdateItemFull(LocaleAndItemId(ItemId("sample-book-one"), eng)) })

        activity.viewModel.navigate(FeaturedStudyPlansRoute.createRoute(eng), false)
        assertTrue("plans offered: ${ScreenTouch.text()}", ScreenTouch.await { "Sample Book One in 2 Days" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Sample Book One in 2 Days"))
        assertTrue("details: ${ScreenTouch.text()}", ScreenTouch.await { "Add plan" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Add plan"))

        val repository = component.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
        assertTrue(ScreenTouch.await { runBlocking { repository.userDataDatabase.studyPlanListDao().findAllActiveFlow().first() }.isNotEmpty() })
        val plan = runBlocking { repository.userDataDatabase.studyPlanListDao().findAllActiveFlow().first() }.single()
        assertEquals(listOf("Chapter 1", "Chapter 2"), runBlocking { repository.getStudyPlanItems(plan.studyPlanId) }.map { it.title })
        assertTrue("plan shows: ${ScreenTouch.text()}", ScreenTouch.await { "Chapter 1" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    /** On a phone (a compact window, 411 dp wide) the plans are offered in the phone's small tiles, two to a row. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneThePlansAreOfferedTwoToARow() {
        val activity = StartScreen.start().get()
        activity.viewModel.navigate(FeaturedStudyPlansRoute.createRoute(eng), false)
        assertTrue("plans offered: ${ScreenTouch.text()}", ScreenTouch.await { "Custom plan" in ScreenTouch.text() })
        val tile = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }.first(ScreenTouch.labelled("Custom plan"))
        val width = tile.size.width / activity.resources.displayMetrics.density
        assertTrue("the custom plan's tile is $width dp wide", width < activity.resources.configuration.screenWidthDp / 2f)
        ScreenTouch.finish()
    }

    @Test
    fun whenTheCdnAnswersAnErrorOnlyTheCustomPlanIsOffered() {
        // the CDN is down: a loopback server whose outage switch is on answers every request with 503
        val cdn = object : StandInHttpServer("standin-cdn-down") { override fun handle(exchange: HttpExchange) = Unit }.apply { unavailable = true }
        cdn.use {
            val activity = StartScreen.start(runWork = true, remoteConfig = mapOf("cdnBaseUrl" to cdn.baseUrl)).get()
            assertTrue(cdn.requests.toString(), ScreenTouch.await(30_000) { "GET /prod/studyplans/v1/languages/languages.json 503" in cdn.requests })
            activity.viewModel.navigate(FeaturedStudyPlansRoute.createRoute(eng), false)
            assertTrue("plans offered: ${ScreenTouch.text()}", ScreenTouch.await { "Custom plan" in ScreenTouch.text() })
            assertTrue(ScreenTouch.text().toString(), ScreenTouch.text().none { "in 2 Days" in it })
            ScreenTouch.finish()
        }
    }
}
