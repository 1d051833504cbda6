package org.valnoria.ldssa.ux.content

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A book not downloaded yet, opened from the library tab: its directory screen downloads and installs the
 * book's content package from the content server, then lists its chapters; a chapter opened shows its text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ContentDirectoryDownloadTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun tappingABookNotDownloadedYetDownloadsItAndListsItsChapters() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        val book = ItemId("sample-book-one")
        assertTrue(runBlocking { !downloads.getDownloadedContentItemExists(book) })

        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        assertTrue(StartScreen.click(root, "Sample Collection"))
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        assertTrue(StartScreen.click(root, "Sample Book One"))

        assertTrue(ScreenTouch.await(20_000) { StartScreen.shownText(root).containsAll(listOf("Chapter 1", "Chapter 2")) })
        // the top bar's title is the book's library title
        assertTrue("shows: ${StartScreen.shownText(root)}", ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        assertTrue("GET /languages/eng/item-packages/sample-book-one/1.xz 200" in StartScreen.contentServer.requests)
        assertTrue(runBlocking { downloads.getDownloadedContentItemExists(book) })
        ScreenTouch.finish()
    }

    /** A book's directory, opened from its collection, names that collection (its trail's first entry) under its title. */
    @Test
    fun aBooksDirectoryNamesItsCollectionUnderItsTitle() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in StartScreen.shownText(root) })
        assertTrue("shows: ${StartScreen.shownText(root)}", ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        ScreenTouch.finish()
    }

    @Test
    fun openingAChapterShowsItsTextInTheContentView() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Collection")
        assertTrue(ScreenTouch.await { "Sample Book One" in StartScreen.shownText(root) })
        StartScreen.click(root, "Sample Book One")
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in StartScreen.shownText(root) })

        StartScreen.click(root, "Chapter 1")
        // The chapter's downloaded HTML in the content web view.
        // (each await lays out the screen as a frame would, so the pager composes its page)
        val html = { ScreenTouch.text(); ScreenTouch.webViews(root).mapNotNull { Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data }.joinToString() }
        assertTrue(ScreenTouch.await(20_000) { "In the beginning the library held a single sample book." in html() })
        ScreenTouch.finish()
    }
}
