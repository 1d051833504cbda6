package org.valnoria.ldssa.ux.helptips

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.about.AboutRoute
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchRoute
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInAboutConfig

/**
 * Help's search with no match (issue 34), and the about screen's legal dates, which the about library's config server
 * (the stand-in, StandInAboutConfig) gives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class HelpFeedbackJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun aHelpSearchThatFindsNothingSaysSo() {
        val activity = StartScreen.start().get()
        activity.viewModel.navigate(HelpSearchRoute.createRoute(LocaleIso3("eng")), false)
        assertTrue(ScreenTouch.await { ScreenTouch.type("xylophone") })
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { "No results" in ScreenTouch.text() })
        ScreenTouch.finish()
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
