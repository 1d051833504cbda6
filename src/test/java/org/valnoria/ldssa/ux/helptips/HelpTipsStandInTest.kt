package org.valnoria.ldssa.ux.helptips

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
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInHelpTips

/**
 * The help tips page of the stand-in server (the program's MAD server, see StartScreen.useStandInServers), read
 * by the program's HelpTipsService and stored by its HelpTipsSync, which the start-up schedules, is what the help
 * screen lists: its collections and their tips.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class HelpTipsStandInTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun theStandInsHelpTipsPageIsStoredAndShownOnTheHelpScreen() {
        val activity = StartScreen.start(runWork = true).get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val repository = component.helpTipsRepositoryProvider.get() as HelpTipsRepository
        val eng = LocaleIso3("eng")
        val sample = StandInHelpTips.pages.single { it.iso3 == "eng" }

        assertEquals(StartScreen.contentServer.baseUrl + "/", MadServerType.PROD.baseUrl)
        assertTrue(ScreenTouch.await(20_000) { StartScreen.contentServer.requests.any { it == "GET /help 200" } })
        val sampleTitles = sample.collections.flatMap { collection -> collection.tips.map { it.title } }
        assertTrue(ScreenTouch.await { runBlocking { repository.searchHelpTips(eng, "") }.map { it.title } == sampleTitles })
        // A search reads the tips' text without its HTML (the program's searchableText).
        val found = runBlocking { repository.searchHelpTips(eng, "the Library tab") }
        assertEquals(listOf("Finding Books in the Library"), found.map { it.title })

        activity.viewModel.navigate(HelpTipsRoute.createRoute(), false)
        // The help screen lists each collection (the featured one as a banner) and the tips of the standard ones.
        val standardTips = sample.collections.filter { it.type == "Standard" }.flatMap { collection -> collection.tips.map { it.title } }
        assertTrue(ScreenTouch.await(20_000) {
            StartScreen.shownText(root).containsAll(sample.collections.map { it.title } + standardTips)
        })
        ScreenTouch.finish()
    }
}
