package org.valnoria.media.ux.mediaplayer

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.isVisible
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaJobsTest
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.ScreenTouch.isFab
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.media.common.MediaLibraryDragAnchor

/** The sample's audio in the media player: a chapter's play button plays its recording. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class MediaPlayerJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private var runWork = false
    private val activity by lazy { StartScreen.start(runWork).get() }
    private val component by lazy { (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` }
    private val mediaManager by lazy { component.mediaManagerProvider.get() as MediaManager }
    private val player get() = mediaManager.currentPlayer()

    @Test
    fun chaptersPlayButtonPlaysItsAudio() {
        openBook("Sample Book One")
        assertTrue(ScreenTouch.click("Chapter 1"))
        // the page's play button: a round button with no text
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.clickWhere { isFab(it) } })
        // The first item the player holds: with Continuous play on, the one-second recording moves on to the next chapter's.
        var first: String? = null
        val playing = ScreenTouch.await(20_000) {
            first = first ?: player?.currentMediaItem?.mediaMetadata?.extras?.getString("subitemId")
            player?.isPlaying == true && "Pause" in descriptions()
        }
        assertTrue("queue ${player?.mediaItemCount}, error ${player?.playerError}", playing)
        assertEquals("sample-book-one-ch1", first)
        ScreenTouch.finish()
    }

    /** The full player's More options lists Continuous play, on (checked); off there, the item pauses at its end. */
    @Test
    fun fullPlayersMoreOptionsTurnsContinuousPlayOff() {
        openBook("Sample Book One")
        playChapterOnePaused()
        // the mini player opens the full player, whose More options (drawn over the page's own) lists Continuous play
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere { node -> node.children.any(ScreenTouch.described("Previous track")) } })
        assertTrue(ScreenTouch.await { tapLast("More options") })
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Continuous play") })
        // Previous track goes back to Chapter 1's start (the paused audio may have run on into Chapter 2); played, it pauses at its end
        assertTrue(tapLast("Previous track") && ScreenTouch.await { player?.currentMediaItemIndex == 0 && player!!.currentPosition < 500 })
        // (played to its end: the one-second recording may be over before a look finds it playing)
        assertTrue(tapLast("Play") && ScreenTouch.await(20_000) { player?.playWhenReady == false && player!!.currentPosition > 500 })
        assertEquals(listOf(0, 2), listOf(player?.currentMediaItemIndex, player?.mediaItemCount))
        ScreenTouch.finish()
    }

    /** The mini player rests on the bottom bar, and a finger on the chapter's top bar reaches it (More options opens the page's menu). */
    @Test
    fun miniPlayerRestsOnTheBottomBarBelowTheTopBar() {
        openBook("Sample Book One")
        playChapterOnePaused()
        val barTop = IntArray(2).also { activity.requireBinding.bottomNavBar.getLocationInWindow(it) }[1].toFloat()
        val mini = { ScreenTouch.nodes(activity.requireBinding.audioControls).single(::isMiniPlayer).boundsInWindow }
        assertTrue("mini player at ${mini()}, bar at $barTop", ScreenTouch.await { mini().bottom == barTop })
        val window = ScreenTouch.windows().single()
        val spot = ScreenTouch.nodes(window).first(ScreenTouch.described("More options")).boundsInWindow.center
        ScreenTouch.drag(window, spot.x, spot.y, 0f)
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { "Find on Page" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    /** The full player's title opens its chapter and takes the player down to its mini form. */
    @Test
    fun fullPlayersTitleShowsTheChapterBelowTheMiniPlayer() {
        openBook("Sample Book One")
        playChapterOnePaused()
        val state = activity.viewModel.anchoredMediaPlayerUiState
        // back on the book's chapters, whose bar has no Bookmark button
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ScreenTouch.await { "Bookmark" !in descriptions() })
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(::isMiniPlayer) } && ScreenTouch.await { state.playerDragAnchorStateFlow.value == MediaLibraryDragAnchor.EXPANDED })
        // the title atop the full player (Chapter 1, or Chapter 2 if the paused audio ran on into it)
        val title = { ScreenTouch.nodes(activity.requireBinding.audioControls).firstOrNull { it.layoutInfo.isPlaced && it.boundsInWindow.top < 56f && SemanticsProperties.Text in it.config } }
        assertTrue(ScreenTouch.await { title()?.let { StartScreen.tap(it) } == true })
        assertTrue("player ${state.playerDragAnchorStateFlow.value}", ScreenTouch.await { state.playerDragAnchorStateFlow.value == MediaLibraryDragAnchor.MINI })
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { "Bookmark" in descriptions() })
        ScreenTouch.finish()
    }

    /** The full player's close button stops it and brings the bottom bar back; the next play opens the mini player. */
    @Test
    fun closingTheFullPlayerBringsTheBottomBarBack() {
        openBook("Sample Book One")
        playChapterOnePaused()
        val state = activity.viewModel.anchoredMediaPlayerUiState
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(::isMiniPlayer) } && ScreenTouch.await { state.playerDragAnchorStateFlow.value == MediaLibraryDragAnchor.EXPANDED })
        // the close button: the rightmost button of the full player's top row
        val close = ScreenTouch.nodes(activity.requireBinding.audioControls)
            .filter { it.layoutInfo.isPlaced && it.boundsInWindow.top < 56f && SemanticsActions.OnClick in it.config }.maxBy { it.boundsInWindow.right }
        assertTrue(StartScreen.tap(close))
        assertTrue("player ${state.playerDragAnchorStateFlow.value}", ScreenTouch.await {
            !state.mediaPlayerVisibleFlow.value && activity.requireBinding.bottomNavBar.isVisible && state.playerDragAnchorStateFlow.value == MediaLibraryDragAnchor.MINI
        })
        // played again (and paused, as the short recordings would play out), it opens in the mini player
        assertTrue(ScreenTouch.clickWhere { isFab(it) } && ScreenTouch.await(20_000) { player?.isPlaying == true } && tapLast("Pause"))
        assertTrue(ScreenTouch.await { ScreenTouch.nodes(activity.requireBinding.audioControls).any(::isMiniPlayer) })
        ScreenTouch.finish()
    }

    /** Chapter 1's downloaded audio, played, is shared from the full player's More options as its stored file. */
    @Test
    fun fullPlayersShareSharesTheDownloadedAudio() {
        runWork = true
        openBook("Sample Book One")
        assertTrue(ScreenTouch.click("Chapter 1"))
        // Robolectric's download manager numbers its first download 0, which no device gives (the program's ids start at 1)
        activity.getSystemService(DownloadManager::class.java)!!.enqueue(DownloadManager.Request(Uri.parse(StartScreen.contentServer.baseUrl)))
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.clickWhere(ScreenTouch.described("More options")) } && ScreenTouch.await { ScreenTouch.click("Download audio") })
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        assertTrue(ScreenTouch.await(20_000) { DownloadedMediaJobsTest.completeDownloads(activity).isEmpty() && runBlocking { downloads.getAllDownloadedAudioByItemId(ItemId("sample-book-one")).size == 2 } })
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.clickWhere { isFab(it) } })
        assertTrue(ScreenTouch.await(20_000) { player?.isPlaying == true } && tapLast("Pause"))
        assertTrue(ScreenTouch.await { ScreenTouch.clickWhere(::isMiniPlayer) } && ScreenTouch.await { tapLast("More options") })
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.click("Share") })
        var shared: Uri? = null
        assertTrue(ScreenTouch.await {
            shared = Shadows.shadowOf(activity.application).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getParcelableExtra(Intent.EXTRA_STREAM)
            shared != null
        })
        assertTrue("shared $shared", shared.toString().startsWith("content://org.valnoria.ldssa.fileprovider/shared_media/"))
        ScreenTouch.finish()
    }

    /** Plays Chapter 1 of the open book from its page's play button, then pauses it (the one-second recordings would play through the queue, which then closes the player). */
    private fun playChapterOnePaused() {
        assertTrue(ScreenTouch.click("Chapter 1"))
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.clickWhere { isFab(it) } })
        assertTrue(ScreenTouch.await(20_000) { player?.isPlaying == true } && tapLast("Pause") && ScreenTouch.await { player?.isPlaying == false })
    }

    /** The shown mini player (not the copy the player measures and never places). */
    private fun isMiniPlayer(node: SemanticsNode) = node.layoutInfo.isPlaced && node.children.any(ScreenTouch.described("Previous track"))

    private fun tapLast(description: String) =
        ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }.lastOrNull(ScreenTouch.described(description))?.let { StartScreen.tap(it) } == true

    private fun openBook(title: String) {
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in ScreenTouch.text() } && ScreenTouch.click("Sample Collection"))
        assertTrue(ScreenTouch.await { title in ScreenTouch.text() } && ScreenTouch.click(title))
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in ScreenTouch.text() })
    }

    private fun descriptions() = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }
        .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
}
