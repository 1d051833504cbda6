package org.valnoria.ldssa.ux.content.directory.music

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
 * A music book not downloaded yet (Sample Book Two), opened from the library tab: its song list is shown while
 * the directory downloads and installs the book, and lists the book's songs once it is installed, with no
 * filter typed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ContentDirectoryMusicTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun aMusicBookOpenedBeforeItsDownloadListsItsSongsOnceInstalled() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        val book = ItemId("sample-book-two")

        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in StartScreen.shownText(root) })
        assertTrue(StartScreen.click(root, "Sample Collection"))
        assertTrue(ScreenTouch.await { "Sample Book Two" in StartScreen.shownText(root) })
        // The content server answers no request while the test holds its request log (a synchronized list,
        // whose lock each answer takes), so the book's download waits until the song list has read the book.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        thread { synchronized(StartScreen.contentServer.requests) { held.countDown(); release.await(30, TimeUnit.SECONDS) } }
        held.await()
        assertTrue(StartScreen.click(root, "Sample Book Two"))
        assertTrue(ScreenTouch.await(20_000) { "Filter" in StartScreen.shownText(root) })
        StartScreen.settleFor(1_000)
        assertFalse(runBlocking { downloads.getDownloadedContentItemExists(book) })
        assertFalse("Introduction" in StartScreen.shownText(root))
        release.countDown()

        assertTrue("shows: ${StartScreen.shownText(root)}", ScreenTouch.await(20_000) { "Introduction" in StartScreen.shownText(root) })
        assertTrue(runBlocking { downloads.getDownloadedContentItemExists(book) })
        ScreenTouch.finish()
    }
}
