package org.valnoria.ldssa.ux.main

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows

/**
 * Test helper: what a person sees and does across all shown windows (activities and dialogs, the
 * newest last): reads their text, taps an element, types into a field, and waits while the program
 * works on background threads in real time.
 */
object ScreenTouch {

    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(instance) as List<*>).filterIsInstance<View>().filter { it.isShown }
    }

    /** The text of the shown windows, laid out as their next frame would (layout that a frame has not run yet is run first). */
    fun text(): List<String> = windows().flatMap { window ->
        composeRoots(window).forEach { it.measureAndLayoutForTest() }
        StartScreen.visibleText(window)
    }

    /**
     * Moves the clock on until [condition] holds, for at most three times [timeoutMillis] of real time (the
     * budgets were measured on 8 cores, and a 2-core machine runs the background threads that much slower);
     * once it holds it is not asked again (a tap in it is made once, as a person makes it).
     */
    fun await(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 3 * timeoutMillis
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            StartScreen.settle(1)
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * Lets the clock run on for 10 s before a test ends, as it would in the app, so the program's
     * delayed work (debounces, stop timeouts of shared flows) finishes: Robolectric drops what is
     * still queued on the main looper, and a test that started MainActivity after one that ended
     * with such work pending found its navigation no longer carried out.
     */
    fun finish() = StartScreen.settle(100)

    fun awaitText(text: String) = await { text in text() }

    /** Scrolls the newest shown scrollable list down, half its height at a time, until [wanted] is shown. */
    fun scrollTo(wanted: String): Boolean = scrollUntil { wanted in text() }

    /** Scrolls the newest shown scrollable list down, half its height at a time, until [condition] holds. */
    fun scrollUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean): Boolean = await(timeoutMillis) {
        condition() || false.also {
            windows().reversed().firstNotNullOfOrNull { window -> nodes(window).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
                ?.let { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.size.height / 2f) }
        }
    }

    /** Taps the newest shown element with [text] that takes a tap. */
    fun click(text: String): Boolean = clickWhere(labelled(text))

    /** Taps the element around the newest shown node that matches [match] and takes a tap; a disabled one refuses it. */
    fun clickWhere(match: (SemanticsNode) -> Boolean): Boolean =
        windows().reversed().any { window -> nodes(window).filter(match).any { StartScreen.tap(it) } }.also { StartScreen.settle(2) }

    /** Types [value] into the newest shown text field that matches [match] (by default, any). */
    fun type(value: String, match: (SemanticsNode) -> Boolean = { true }): Boolean = windows().reversed().any { window ->
        nodes(window).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && match(it) }
            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) } == true
    }.also { StartScreen.settle(2) }

    fun hasTestTag(tag: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun labelled(text: String): (SemanticsNode) -> Boolean = { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    fun described(text: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) }

    /** A page's play button: a round button with no text. */
    fun isFab(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.getOrNull(SemanticsProperties.Role) == Role.Button && node.boundsInRoot.width == node.boundsInRoot.height &&
        node.boundsInRoot.width >= 56f && node.config.getOrNull(SemanticsProperties.Text) == null

    /** The semantics nodes of the shown Compose views in [view], depth first. */
    fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { it.measureAndLayoutForTest(); tree(it.semanticsOwner.rootSemanticsNode) }

    /** The shown Compose view and its first unmerged node that [match] takes. */
    fun unmergedNode(match: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode>? = windows().flatMap { composeRoots(it) }
        .firstNotNullOfOrNull { root ->
            root.measureAndLayoutForTest()
            StartScreen.findNode(root.semanticsOwner.unmergedRootSemanticsNode, match)?.let { root as View to it }
        }

    /** The shown Compose views in [view]. */
    fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The web views in [view], depth first. */
    fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown web view whose loaded page holds [content] (a pager also lays out its neighbouring pages, off the screen), the screen laid out first. */
    fun shownPage(content: String): WebView? {
        text()
        return windows().flatMap(::webViews).firstOrNull { it.isShown && content in Shadows.shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
    }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /** A finger put down at ([x], [y]) of [view], held still for [holdMillis] (a long press), moved [dy] in small steps, then lifted. */
    fun drag(view: View, x: Float, y: Float, dy: Float, holdMillis: Long = 0) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, atY: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, x, atY, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            StartScreen.settle(1)
        }
        send(MotionEvent.ACTION_DOWN, y, down)
        StartScreen.settleFor(holdMillis)
        val moved = SystemClock.uptimeMillis()
        val steps = 20
        for (i in 1..steps) send(MotionEvent.ACTION_MOVE, y + dy * i / steps, moved + 16L * i)
        send(MotionEvent.ACTION_UP, y + dy, moved + 16L * (steps + 1))
    }
}
