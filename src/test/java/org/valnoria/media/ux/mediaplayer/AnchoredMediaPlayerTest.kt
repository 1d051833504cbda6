package org.valnoria.media.ux.mediaplayer

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** The anchored media player of the main screen, as a person uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskShadowActivity::class])
class AnchoredMediaPlayerTest {
    @After
    fun tearDown() = StartScreen.leave()

    @Test
    fun draggingAQueueItemByItsHandleReordersThePlayersQueue() {
        val activity = StartScreen.start().get()
        val app = activity.application as App
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val mediaUtil = component.mediaUtilProvider.get() as MediaUtil
        val mediaManager = component.mediaManagerProvider.get() as MediaManager
        val chapters = (1..3).map {
            mediaUtil.buildLightMediaItem("Chapter $it", "https://media.example/ch$it.mp3", mediaType = MediaItemType.AUDIO)
                .buildUpon().setMediaId("chapter-$it").build()
        }
        mediaManager.playItems(chapters, shuffled = false, currentWindowIndex = 0)
        assertTrue(ScreenTouch.await(20_000) { "Chapter 1" in ScreenTouch.text() })

        // The mini player's tap opens the full player, whose queue lists the three chapters.
        assertTrue(ScreenTouch.click("Chapter 1"))
        assertTrue(ScreenTouch.await { handle("Drag Chapter 3") != null })
        // The row takes the handle's description into its own (merged) node; the handle is its own node.
        val (composeView, row) = handle("Drag Chapter 3")!!
        val node = StartScreen.findNode((composeView as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, ScreenTouch.described("Drag Chapter 3"))!!
        // The last row may show only in part at the bottom edge: a row's height is the step from one row to the next.
        val rowHeight = row.boundsInRoot.top - handle("Drag Chapter 2")!!.second.boundsInRoot.top

        // The third chapter's handle is dragged up over the row above it and let go.
        ScreenTouch.drag(composeView, node.boundsInRoot.center.x, node.boundsInRoot.center.y, -1.5f * rowHeight)
        StartScreen.settle(10)

        val player = mediaManager.currentPlayer()!!
        until { player.getMediaItemAt(1).mediaId == "chapter-3" }
        assertEquals(listOf("chapter-1", "chapter-3", "chapter-2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) StartScreen.settle(1)
    }

    /** The Compose view and node of the shown element described as [description]. */
    private fun handle(description: String): Pair<View, SemanticsNode>? =
        ScreenTouch.windows().flatMap { ScreenTouch.composeRoots(it) }.firstNotNullOfOrNull { root ->
            root.measureAndLayoutForTest()
            StartScreen.findNode(root.semanticsOwner.rootSemanticsNode, ScreenTouch.described(description))?.let { root as View to it }
        }
}
