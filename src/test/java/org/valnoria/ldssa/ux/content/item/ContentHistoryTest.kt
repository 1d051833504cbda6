/*
 * Walks from the library tab through Sample Collection and Sample Book One into Chapter 1, waits
 * for the content route, and taps the top bar's back arrow to return to the directory. It then
 * navigates to the history route and waits for Chapter 1 to be listed there. Each step waits on
 * the shown text or the nav controller's current route before the next click, so a click never
 * lands on a screen that is not yet shown.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.locations.history.HistoryRoute
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** A chapter read and left with the back arrow is listed on the history screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ContentHistoryTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun chapterLeftWithBackArrowIsListedInHistory() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in StartScreen.shownText(root) })
        StartScreen.click(root, "Chapter 1")
        // The longer waits give the book's directory and chapter time to load before the route is
        // checked.
        assertTrue(ScreenTouch.await(20_000) { nav.currentDestination?.route == ContentRoute.routeDefinition.value })
        // Settling lets the chapter screen's pending work run before the screen is left.
        StartScreen.settle(10)

        // the top bar's back arrow, top left
        assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left < 56f && it.boundsInRoot.top < 64f })
        // Reaching the directory route shows that Back popped the chapter.
        assertTrue(ScreenTouch.await { nav.currentDestination?.route == ContentDirectoryRoute.routeDefinition.value })
        StartScreen.settle(10)
        activity.viewModel.navigate(HistoryRoute.createRoute(), false)
        // The route check makes sure Chapter 1 is read from the history screen and not from the
        // directory, which also lists it. If the wait fails, the message prints what was shown.
        assertTrue("history shows: ${ScreenTouch.text()}", ScreenTouch.await {
            nav.currentDestination?.route == HistoryRoute.routeDefinition.value && "Chapter 1" in ScreenTouch.text()
        })
        ScreenTouch.finish()
    }
}
