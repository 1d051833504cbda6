package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute

/**
 * The start-up's image of the week worker asks the MAD server (the stand-in, see StandInMediaDelivery) for the
 * images of the week and stores them: the recent images screen lists this week's and last week's, newest first,
 * and the home's card, which reads the store when the home is built, shows this week's at the next start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ImageOfTheWeekStandInTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun theStartUpStoresTheImagesOfTheWeekAndTheRecentImagesScreenListsThem() {
        val activity = StartScreen.start(runWork = true).get()
        assertTrue(ScreenTouch.await(30_000) { "GET /ImagesOfTheWeek 200" in StartScreen.contentServer.requests })
        assertTrue(ScreenTouch.await(20_000) { "Edit home" in ScreenTouch.text() })
        activity.viewModel.navigate(NavRoute("recentImages/locale/eng"), false)
        // This week's image first, then last week's.
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.text().take(2) == listOf("Sample Book One: Chapter 1", "Recent images") })
        assertTrue("shows: ${ScreenTouch.text()}", ScreenTouch.scrollTo("Sample Book One: Chapter 2"))
        StartScreen.reopen()
        assertTrue("home shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { ScreenTouch.scrollTo("Sample Book One: Chapter 1") })
        ScreenTouch.finish()
    }
}
