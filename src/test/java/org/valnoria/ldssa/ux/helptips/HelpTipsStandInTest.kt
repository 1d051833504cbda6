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
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchRoute
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInHelpTips

/**
 * The help tips page of the stand-in server (the program's MAD server, see StartScreen.useStandInServers), read
 * by the program's HelpTipsService and stored by its HelpTipsSync, which the start-up schedules, is what the help
 * screen lists: its collections and their tips. Its search lists the tips found.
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

        assertEquals(StartScreen.contentServer.baseUrl, MadServerType.PROD.baseUrl)
        assertTrue(ScreenTouch.await(20_000) { StartScreen.contentServer.requests.any { it == "GET /help 200" } })
        val sampleTitles = sample.collections.flatMap { collection -> collection.tips.map { it.title } }
        assertTrue(ScreenTouch.await { runBlocking { repository.searchHelpTips(eng, "") }.map { it.title } == sampleTitles })
        // A search reads the tips' text without its HTML (the program's searchableText).
        val found = runBlocking { repository.searchHelpTips(eng, "the Library tab") }
        assertEquals(listOf("Finding Books in the Library"), found.map { it.title })

        activity.viewModel.navigate(HelpTipsRoute.createRoute(), false)
        // The help screen lists each collection (the featured one as a banner) and the tips of the standard ones,
        // each standard one with its count of tips ("1 tip").
        val standard = sample.collections.filter { it.type == "Standard" }
        val standardTips = standard.flatMap { collection -> collection.tips.map { it.title } }
        val tipCounts = standard.map { if (it.tips.size == 1) "1 tip" else "${it.tips.size} tips" }
        val listed = ScreenTouch.await(20_000) {
            StartScreen.shownText(root).containsAll(sample.collections.map { it.title } + standardTips + tipCounts)
        }
        assertTrue("help shows: ${StartScreen.shownText(root)}", listed)

        // The help search lists the tips found with their description as text, as the tip's page shows it.
        activity.viewModel.navigate(HelpSearchRoute.createRoute(eng), false)
        assertTrue(ScreenTouch.await { ScreenTouch.type("the Library tab") })
        val description = "Open the Library tab to see the collections and the books they hold."
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { description in ScreenTouch.text() })
        assertTrue(ScreenTouch.text().none { "<" in it })
        ScreenTouch.finish()
    }
}
