/*
 * Watches touches on a WebView: each event is passed to a GestureDetector that runs the double-tap
 * callback, and a mostly vertical drag stops the parent from intercepting until the gesture ends.
 */
package org.valnoria.ldssa.ui.web

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ContentTouchListener(
    val contentWebView: android.webkit.WebView,
    val onWebViewDoubleClick: () -> Unit,
) : View.OnTouchListener {

    val gestureDetector = GestureDetector(
        contentWebView.context,
        ContentWebViewGestureDetector(onWebViewDoubleClick)
    )

    /**
     * Set on ACTION_DOWN. Each MOVE measures its displacement from this point, not from the
     * previous move.
     */
    var startX = 0f
    var startY = 0f

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val displacementX = event.x - startX
                val displacementY = event.y - startY
                // A move of dx=5, dy=20 counts as vertical. Equal displacements do not.
                if (abs(displacementY) > abs(displacementX)) {
                    // Vertical scroll of document, disallow parent from intercepting
                    contentWebView.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Hands interception back to the parent once the gesture ends.
                contentWebView.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event unconsumed, so the WebView's own touch handling still
        // runs.
        return false
    }

    class ContentWebViewGestureDetector(
        private val onWebViewDoubleClick: () -> Unit,
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onWebViewDoubleClick()
            return true
        }
    }
}
