package org.valnoria.media.ux.mediaplayer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.navigation.Navigation
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository
import org.valnoria.mobile.navigation.NavRoute

/**
 * The sample's audio in the media player: a chapter's play button plays its recording; a playlist made on the
 * playlists screen plays its items (the binary lookup's stand-in serves them), and one of recorded and
 * text-to-speech items asks which audio to play.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class MediaPlayerJobsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private val activity by lazy { StartScreen.start().get() }
    private val component by lazy { (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` }
    private val mediaManager by lazy { component.mediaManagerProvider.get() as MediaManager }
    private val player get() = mediaManager.currentPlayer()

    @Test
    fun chaptersPlayButtonPlaysItsAudio() {
        openBook("Sample Book One")
        assertTrue(ScreenTouch.click("Chapter 1"))
        // the page's play button: a round button with no text
        assertTrue(ScreenTouch.await(20_000) { ScreenTouch.clickWhere { isFab(it) } })
        val playing = ScreenTouch.await(20_000) { player?.isPlaying == true && "Pause" in descriptions() }
        assertTrue("queue ${player?.mediaItemCount}, error ${player?.playerError}", playing)
        assertEquals("sample-book-one-ch1", player!!.currentMediaItem!!.mediaMetadata.extras?.getString("subitemId"))
        ScreenTouch.finish()
    }

    @Test
    fun playlistsItemsPlayInTheMediaPlayer() {
        openBook("Sample Book One")
        addToNewPlaylist(subitemId = null)
        longClick("Road trip")
        assertTrue(ScreenTouch.await { ScreenTouch.click("Play") })
        // the mini player shows the first chapter playing, paused and played again from its button
        assertTrue("error ${player?.playerError}", ScreenTouch.await(20_000) { player?.isPlaying == true && "Pause" in descriptions() })
        println("PROBE2 d=${descriptions()} t=${ScreenTouch.text()}")
        assertTrue(clickDescribed("Pause") && ScreenTouch.await { player?.isPlaying == false })
        assertTrue(clickDescribed("Play") && ScreenTouch.await(20_000) { player?.isPlaying == true })
        // the full player: next track, the queue dragged by a handle, the sleep timer
        assertTrue(ScreenTouch.click("Chapter 1") && ScreenTouch.await { "Next track" in descriptions() })
        assertTrue(clickDescribed("Next track") && ScreenTouch.await { player?.currentMediaItemIndex == 1 })
        assertTrue(ScreenTouch.await { handle("Drag Chapter 1") != null && handle("Drag Chapter 2") != null })
        val (view, first) = handle("Drag Chapter 1")!!
        drag(view, first, handle("Drag Chapter 2")!!.second.boundsInRoot.top - first.boundsInRoot.top)
        assertTrue(ScreenTouch.await { titles() == listOf("Chapter 2", "Chapter 1") })
        assertTrue(clickDescribed("Sleep timer") && ScreenTouch.await { "End of track" in ScreenTouch.text() } && ScreenTouch.click("End of track"))
        val sleep = component.mediaLibraryPlayerRepositoryProvider.get() as MediaLibraryPlayerRepository
        assertTrue(ScreenTouch.await { runBlocking { sleep.mediaLibrarySleepTimerTypeFlow.first() } == MediaLibrarySleepTimerType.END_OF_TRACK })
        ScreenTouch.finish()
    }

    @Test
    fun playlistOfRecordedAndTextToSpeechItemsAsksWhichAudioToPlay() {
        openBook("Sample Book One")
        addToNewPlaylist(subitemId = SubitemId("sample-book-one-ch1")) {
            // the audio types sheet: text to speech beside the recording
            assertTrue(ScreenTouch.click("Audio type") && ScreenTouch.await { "TEXT_TO_SPEECH" in ScreenTouch.text() })
            assertTrue(checkRow("TEXT_TO_SPEECH"))
        }
        assertTrue(ScreenTouch.click("Road trip") && ScreenTouch.await(20_000) { ScreenTouch.text().count { it == "Chapter 1" } == 2 })
        assertTrue(ScreenTouch.click("Chapter 1"))
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await { "Mixed audio" in ScreenTouch.text() && "Play text-to-speech" in ScreenTouch.text() })
        ScreenTouch.finish()
    }

    private fun openBook(title: String) {
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Sample Collection" in ScreenTouch.text() } && ScreenTouch.click("Sample Collection"))
        assertTrue(ScreenTouch.await { title in ScreenTouch.text() } && ScreenTouch.click(title))
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in ScreenTouch.text() })
    }

    /**
     * The book's (or its chapter's) "Add to playlist" opens the playlists screen in add mode; a new playlist made
     * there with its + button is tapped to take the items ([chooseAudio] first, on the add-mode screen). The
     * playlists screen is then open on its own.
     */
    private fun addToNewPlaylist(subitemId: SubitemId?, chooseAudio: () -> Unit = {}) {
        activity.viewModel.navigate(NavRoute(PlaylistsRoute.createRoute(addToPlaylistMode = true, locale = LocaleIso3("eng"),
            itemId = ItemId("sample-book-one"), subitemId = subitemId)), false)
        assertTrue(ScreenTouch.await { "Select a playlist" in ScreenTouch.text() })
        chooseAudio()
        assertTrue(clickDescribed("Add") && ScreenTouch.await { "OK" in ScreenTouch.text() })
        assertTrue(ScreenTouch.type("Road trip") && ScreenTouch.click("OK"))
        assertTrue(ScreenTouch.await { "Road trip" in ScreenTouch.text() } && ScreenTouch.click("Road trip"))
        // the items are added and the add-mode screen closes
        ScreenTouch.await { "Select a playlist" !in ScreenTouch.text() }
        activity.viewModel.navigate(NavRoute(PlaylistsRoute.createRoute()), false)
        val nav = Navigation.findNavController(activity, R.id.mainNavHostFragment)
        assertTrue("shows ${ScreenTouch.text()}", ScreenTouch.await {
            nav.currentDestination?.route == PlaylistsRoute.routeDefinition.value && "Road trip" in ScreenTouch.text()
        })
    }

    private fun descriptions() = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }
        .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private fun clickDescribed(description: String) =
        ScreenTouch.clickWhere { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }

    private fun longClick(text: String) = assertTrue(ScreenTouch.windows().reversed().any { window ->
        ScreenTouch.nodes(window).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) != null } }
            .any { it.config[SemanticsActions.OnLongClick].action?.invoke() == true }
    }.also { StartScreen.settle(2) })

    /** Ticks the checkbox of the sheet's row that shows [text]. */
    private fun checkRow(text: String) = ScreenTouch.windows().reversed().firstNotNullOfOrNull { window ->
        ScreenTouch.nodes(window).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }?.let { label -> generateSequence(label.parent) { it.parent }.firstNotNullOfOrNull { row -> find(row) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } } }
        ?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke().also { StartScreen.settle(2) } == true

    private fun titles() = player!!.let { p -> (0 until p.mediaItemCount).map { p.getMediaItemAt(it).mediaMetadata.title.toString() } }

    private fun isFab(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.getOrNull(SemanticsProperties.Role) == Role.Button && node.boundsInRoot.width == node.boundsInRoot.height &&
        node.boundsInRoot.width >= 56f && node.config.getOrNull(SemanticsProperties.Text) == null

    /** The Compose view and (unmerged) node of the shown queue row handle described as [description]. */
    private fun handle(description: String): Pair<View, SemanticsNode>? = ScreenTouch.windows().flatMap { composeRoots(it) }
        .firstNotNullOfOrNull { root ->
            root.measureAndLayoutForTest()
            find(root.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
                ?.let { root as View to it }
        }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /** A finger put down on [node] of [view], moved [dy] and a half row on in small steps, then lifted. */
    private fun drag(view: View, node: SemanticsNode, dy: Float) {
        val down = SystemClock.uptimeMillis()
        val (x, y) = node.boundsInRoot.center.x to node.boundsInRoot.center.y
        fun send(action: Int, atY: Float, step: Int) {
            val event = MotionEvent.obtain(down, down + 16L * step, action, x, atY, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            StartScreen.settle(1)
        }
        send(MotionEvent.ACTION_DOWN, y, 0)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, y + 1.5f * dy * i / 20, i)
        send(MotionEvent.ACTION_UP, y + 1.5f * dy, 21)
    }
}
