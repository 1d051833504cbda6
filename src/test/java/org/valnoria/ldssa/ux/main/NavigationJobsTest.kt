/*
 * Drives MainActivity's bottom navigation and view-model navigation through whole screens under
 * Robolectric. The activity is started lazily on first use, so each test starts the program only
 * when it first touches activity or nav. Each test then calls navigateToBottomNav or navigate,
 * moves the main looper on with settle or ScreenTouch.await, and checks nav.currentDestination
 * plus the visible text. Bookmarks are added straight to the annotation repository taken from the
 * Hilt component, and screen views are caught by a registered analytics strategy. Tests that end
 * with delayed work pending call ScreenTouch.finish() before teardown.
 */
package org.valnoria.ldssa.ux.main

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticScreen
import org.valdaza.mobile.analytics.AndroidMobileAnalytics
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsRoute
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.catalog.LibraryRoute
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksRoute
import org.valnoria.ldssa.ux.locations.screens.ScreensRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs a person does from MainActivity's bottom navigation and the routes its view model navigates to. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class NavigationJobsTest {
    /**
     * This runs after every test, even when the lazy activity was never started.
     */
    @After
    fun leaveApp() = StartScreen.leave()


    /**
     * The first read of this starts the program through StartScreen.
     */
    private val activity by lazy { StartScreen.start().get() }
    private val nav: NavController by lazy { Navigation.findNavController(activity, R.id.mainNavHostFragment) }

    /**
     * This runs ten steps of the main looper, which is enough for navigations that need no
     * background work.
     */
    private fun settle() = StartScreen.settle(10)
    /**
     * Only the activity's own window is read here, not dialogs, unlike ScreenTouch.text().
     */
    private fun text() = StartScreen.visibleText(activity.window.decorView)
    /**
     * The provider is asked again on each call, through the generated implementation class that
     * exposes it.
     */
    private fun annotations() = ((activity.application as org.valnoria.ldssa.App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`)
        .provideAnnotationRepositoryProvider.get() as AnnotationRepository

    @Test
    fun bottomBarScreensItemOpensScreensListAndHomeItemReturnsHome() {
        activity.viewModel.navigateToBottomNav(NavBarItem.SCREENS)
        settle()
        assertEquals(ScreensRoute.routeDefinition.value, nav.currentDestination?.route)
        // The selected bar item is checked apart from the route, since the two are kept
        // separately.
        assertEquals(NavBarItem.SCREENS, activity.viewModel.navBarDelegate.selectedNavBarItemFlow.value)
        assertTrue("screens list shows: ${text()}", text().any { "Screens" in it })
        // Home's library card must be gone, so the Screens list has replaced home rather than
        // being drawn over it.
        assertFalse("home's library card is gone: ${text()}", "Library" in text())

        activity.viewModel.navigateToBottomNav(NavBarItem.HOME)
        settle()
        assertEquals(HomeRoute.routeDefinition.value, nav.currentDestination?.route)
        assertTrue("home shows: ${text()}", "Library" in text())
    }

    /** Once Home is left, the Screens list's card of the open screen bears Home's title. */
    @Test
    fun theOpenScreensCardReadsHomeOnceHomeIsLeft() {
        activity.viewModel.navigateToBottomNav(NavBarItem.SCREENS)
        // Only the nav host's view is read, so the Screens text matched here is the list's own
        // text and not the bottom bar label.
        val screens = activity.requireViewById<View>(R.id.mainNavHostFragment)
        assertTrue(ScreenTouch.await { "Screens" in StartScreen.visibleText(screens) })
        assertTrue("screens list shows: ${StartScreen.visibleText(screens)}", ScreenTouch.await { "Home" in StartScreen.visibleText(screens) })
    }

    /** The library tab logs its screen view, by the name the catalog's directory logs it with. */
    @Test
    fun theLibraryTabLogsItsScreenView() {
        // A copy-on-write list is used because logScreen may be called from a thread other than
        // the test thread.
        val screens = CopyOnWriteArrayList<String>()
        val strategy = object : AndroidMobileAnalytics.Strategy {
            override fun setLogLevel(logLevel: AndroidMobileAnalytics.LogLevel) = Unit
            override fun logEvent(event: AnalyticEvent) = Unit
            override fun logScreen(screen: AnalyticScreen) { screens += screen.screenTitle }
        }
        // Reading activity forces the lazy start first, so screen views logged during start-up are
        // not collected.
        activity
        AndroidMobileAnalytics.register(strategy)
        try {
            // This bar item leads to LibraryRoute, as the next assertion checks.
            activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
            assertTrue("shows: ${text()}", ScreenTouch.await { nav.currentDestination?.route == LibraryRoute.routeDefinition.value })
            assertTrue("screens logged: $screens", ScreenTouch.await { "Catalog Directory" in screens })
        } finally {
            // Unregistering in finally keeps a failing test from leaving its strategy registered
            // for later tests.
            AndroidMobileAnalytics.unregister(strategy)
        }
    }

    @Test
    fun reselectingScreensItemPopsBackToScreensList() {
        activity.viewModel.navigateToBottomNav(NavBarItem.SCREENS)
        settle()
        // Settings is pushed on top of the Screens tab's back stack.
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        settle()
        assertEquals(SettingsRoute.routeDefinition.value, nav.currentDestination?.route)

        activity.viewModel.navigateToBottomNav(NavBarItem.SCREENS)
        settle()
        assertEquals(ScreensRoute.routeDefinition.value, nav.currentDestination?.route)
        // Reselecting the tab must pop settings off the back stack entirely, not just cover it.
        assertFalse("settings left the back stack", nav.currentBackStack.value.any { it.destination.route == SettingsRoute.routeDefinition.value })
        assertFalse("settings screen is gone: ${text()}", "App theme" in text())
    }

    @Test
    fun settingsRouteShowsSettingsScreen() {
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        settle()
        assertEquals(SettingsRoute.routeDefinition.value, nav.currentDestination?.route)
        assertTrue("settings shows: ${text()}", text().containsAll(listOf("App theme", "About")))
    }

    @Test
    fun allAnnotationsRouteShowsEmptyNotesList() {
        activity.viewModel.navigate(AllAnnotationsRoute.createRoute(), false)
        settle()
        // the notes list loads from the annotations database off the main thread
        repeat(30) { if ("No notes" !in text()) { Thread.sleep(50); settle() } }
        assertEquals(AllAnnotationsRoute.routeDefinition.value, nav.currentDestination?.route)
        assertTrue("notes list shows: ${text()}", "No notes" in text())
    }

    @Test
    fun bookmarksBackArrowAndSystemBackReturnToTheScreenBefore() {
        activity.viewModel.navigate(BookmarksRoute.createRoute(LocaleIso3("eng")), false)
        // The route and the title are awaited together, since the route changes before the screen
        // has drawn.
        assertTrue("bookmarks shows: ${text()}", ScreenTouch.await { nav.currentDestination?.route == BookmarksRoute.routeDefinition.value && "Bookmarks" in ScreenTouch.text() })
        // the top bar's back arrow, top left
        assertTrue(ScreenTouch.clickWhere { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left < 56f && it.boundsInRoot.top < 64f })
        settle()
        assertEquals(HomeRoute.routeDefinition.value, nav.currentDestination?.route)

        activity.viewModel.navigate(BookmarksRoute.createRoute(LocaleIso3("eng")), false)
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // If the activity finished, Back would have gone to the system instead of the nav host.
        assertFalse("system Back pops the nav host, not the app", activity.isFinishing)
        assertEquals(HomeRoute.routeDefinition.value, nav.currentDestination?.route)
        ScreenTouch.finish()
    }

    /** A bookmark held and dragged below the next one keeps its new place when the list is opened again. */
    @Test
    fun aBookmarkDraggedBelowTheNextKeepsItsPlace() {
        // Both start at position 0, so the later one, Psalms, is listed first.
        runBlocking { listOf("Alma", "Psalms").forEach { annotations().addBookmark(LocaleIso3("eng"), it, ItemId("item-1"), SubitemId("sub-1"), ParagraphAid("p1")); Thread.sleep(5) } }
        // The bookmarks are saved before navigating, so the list reads them on its first load.
        activity.viewModel.navigate(BookmarksRoute.createRoute(LocaleIso3("eng")), false)
        assertTrue(ScreenTouch.await { nav.currentDestination?.route == BookmarksRoute.routeDefinition.value })
        // This is true only when both names are shown and first comes earlier; a missing first
        // gives -1, and a missing second gives an empty range. For example, with [Psalms, Alma], 0
        // in 0 until 1 holds.
        val before = { first: String, second: String -> ScreenTouch.text().let { it.indexOf(first) in 0 until it.indexOf(second) } }
        assertTrue("bookmarks shows: ${ScreenTouch.text()}", ScreenTouch.await { before("Psalms", "Alma") })
        // The unmerged tree is searched so the row's own text node is found; the !! fails the test
        // if the name is not shown.
        val row = { name: String -> ScreenTouch.unmergedNode(ScreenTouch.labelled(name))!! }
        val (root, psalms) = row("Psalms")
        val center = psalms.boundsInRoot.center
        // The drag goes 1.2 times the gap between the row tops (for example, rows 72 px apart give
        // 86.4 px), past the top of the next row. The 1 s hold is the long press that starts the
        // drag.
        ScreenTouch.drag(root, center.x, center.y, 1.2f * (row("Alma").second.boundsInRoot.top - psalms.boundsInRoot.top), holdMillis = 1_000)
        assertTrue("bookmarks shows: ${ScreenTouch.text()}", ScreenTouch.await { before("Alma", "Psalms") })
        // Time runs on so the work that follows the drop can finish before the screen is left.
        StartScreen.settleFor(500)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.viewModel.navigate(BookmarksRoute.createRoute(LocaleIso3("eng")), false)
        // The order is read again after reopening, so it must come from saved data rather than
        // from the old screen's state.
        assertTrue("bookmarks opened again shows: ${ScreenTouch.text()}", ScreenTouch.await { nav.currentDestination?.route == BookmarksRoute.routeDefinition.value && before("Alma", "Psalms") })
        ScreenTouch.finish()
    }

    /** A bookmark row's More options offers the bookmark's actions. */
    @Test
    fun aBookmarksMoreOptionsOffersRenameAndDelete() {
        runBlocking { annotations().addBookmark(LocaleIso3("eng"), "Alma", ItemId("item-1"), SubitemId("sub-1"), ParagraphAid("p1")) }
        activity.viewModel.navigate(BookmarksRoute.createRoute(LocaleIso3("eng")), false)
        assertTrue("bookmarks shows: ${ScreenTouch.text()}", ScreenTouch.await { "Alma" in ScreenTouch.text() })
        // The menu button has no text, so it is found by its content description.
        assertTrue(ScreenTouch.clickWhere(ScreenTouch.described("More options")))
        // Both actions must appear in the same open menu.
        assertTrue("menu shows: ${ScreenTouch.text()}", ScreenTouch.await { "Rename" in ScreenTouch.text() && "Delete bookmark" in ScreenTouch.text() })
        ScreenTouch.finish()
    }
}
