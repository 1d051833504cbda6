package org.valnoria.ldssa.ux.helptips

import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.about.AboutRoute
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchRoute
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInAboutConfig

/**
 * Help's search (its top bar's action, and a search with no match) and its feedback form, and the about
 * screen's legal dates, which the about library's config server (the stand-in, StandInAboutConfig) gives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class HelpFeedbackJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun helpsSearchActionFindsATip() {
        val activity = StartScreen.start(runWork = true).get()
        activity.viewModel.navigate(HelpTipsRoute.createRoute(), false)
        // The search runs once for what is typed: the tips are searched once the start-up's sync has stored them,
        // which the help screen shows by listing their collections.
        assertTrue(ScreenTouch.await(30_000) { "Getting Started" in ScreenTouch.text() && ScreenTouch.clickWhere(ScreenTouch.described("Search tips")) })
        assertTrue(ScreenTouch.await { ScreenTouch.type("the Library tab") })
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(20_000) { "Finding Books in the Library" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    @Test
    fun aHelpSearchThatFindsNothingSaysSo() {
        val activity = StartScreen.start().get()
        activity.viewModel.navigate(HelpSearchRoute.createRoute(LocaleIso3("eng")), false)
        assertTrue(ScreenTouch.await { ScreenTouch.type("xylophone") })
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { "No results" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    @Test
    fun feedbackFromHelpRefusesAWrongEmailThenWritesItsAppDataWithoutCrashing() {
        val activity = StartScreen.start().get()
        // What a device would crash on: an exception no coroutine of the program caught.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        activity.viewModel.navigate(HelpTipsRoute.createRoute(), false)
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.click("Send feedback") })
        assertTrue(ScreenTouch.await { ScreenTouch.type("Sam Sample", ScreenTouch.labelled("Name")) })
        assertTrue(ScreenTouch.type("sam.example", ScreenTouch.labelled("Email")))
        assertTrue(ScreenTouch.click("Category") && ScreenTouch.await { ScreenTouch.click("Bug") })
        assertTrue(ScreenTouch.type("The chapter list is empty.", ScreenTouch.labelled("Tell us what you think")))

        // A wrong email is refused before anything is sent.
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Send feedback")))
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { "Enter a valid email address." in ScreenTouch.text() })
        assertTrue(ScreenTouch.type("sam@mail.example", ScreenTouch.labelled("Email")))
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("Send feedback")))
        // The app data report is written to the cache's feedback/ folder, which the file provider shares. The service's
        // account is held hidden in the program (a device decrypts it), so the send returns false here: no thanks
        // is shown and the form stays with its input for another try.
        val reports = { File(activity.cacheDir, "feedback").listFiles().orEmpty().filter { it.name.endsWith("_app_data.txt") } }
        assertTrue(ScreenTouch.await(20_000) { reports().any { "The chapter list is empty." in it.readText() } })
        ScreenTouch.finish()
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.text().containsAll(listOf("Send feedback", "Tell us what you think")))
    }

    @Test
    fun aboutListsTheTermsWithTheirDates() {
        val activity = StartScreen.start().get()
        activity.viewModel.navigate(AboutRoute.createRoute(), false)
        val dates = listOf("Updated ${StandInAboutConfig.TERMS_UPDATED}", "Updated ${StandInAboutConfig.PRIVACY_UPDATED}")
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await(20_000) { ScreenTouch.text().containsAll(dates) })
        ScreenTouch.finish()
    }
}
