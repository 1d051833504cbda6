package org.valnoria.media.ux.mediaplayer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.ux.main.StartScreen

/** The anchored media player of the main screen, as a person uses it. */
@RunWith(RobolectricTestRunner::class)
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
        val root = activity.window.decorView
        until { "Chapter 1" in StartScreen.shownText(root) }

        // The mini player's tap opens the full player, whose queue lists the three chapters.
        assertTrue(StartScreen.click(root, "Chapter 1"))
        until { handle(root, "Drag Chapter 3") != null }
        val found = handle(root, "Drag Chapter 3")
        assertNotNull(found)
        val (composeView, node) = found!!
        val rowHeight = node.parent!!.boundsInRoot.height

        // The third chapter's handle is dragged up over the two rows above it and let go.
        drag(composeView, node.boundsInRoot.center.x, node.boundsInRoot.center.y, -2.2f * rowHeight)
        StartScreen.settle(10)

        val player = mediaManager.currentPlayer()!!
        until { player.getMediaItemAt(0).mediaId == "chapter-3" }
        assertEquals(listOf("chapter-3", "chapter-1", "chapter-2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) StartScreen.settle(1)
    }

    /** The Compose view and node of the shown element described as [description]. */
    private fun handle(view: View, description: String): Pair<View, SemanticsNode>? = when {
        !view.isShown -> null
        view is ViewRootForTest -> find(view.semanticsOwner.rootSemanticsNode) {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description)
        }?.let { view to it }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { handle(view.getChildAt(it), description) }
        else -> null
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /** A finger put down at ([x], [y]) of [view], moved [dy] in small steps, then lifted. */
    private fun drag(view: View, x: Float, y: Float, dy: Float) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, atY: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, x, atY, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            StartScreen.settle(1)
        }
        send(MotionEvent.ACTION_DOWN, y, down)
        val steps = 20
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, y + dy * i / steps, down + 16L * i)
        send(MotionEvent.ACTION_UP, y + dy, down + 16L * (steps + 1))
    }
}
