/*
 * Turns gestures on a PdfPageView into view actions. A confirmed single tap calls performClick and
 * a double tap runs doubleClickListener. A fast enough fling stores a new AnimationState in
 * currentAnimation and then invalidates the view. The fling math reads the view's translation,
 * scale, size and padding at the moment of the fling.
 */
package org.valnoria.pdf

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

// classId 0 handles double taps and flings; any other value only handles single taps
class PdfPageViewGestureListener(private val pageView: PdfPageView, private val classId: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean = if (classId == 0) {
        pageView.doubleClickListener.invoke()
        true
    } else {
        super.onDoubleTap(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        pageView.performClick()
        return true
    }

    /**
     * Needs a start event, more than 50 px of travel on either axis and more than 500 px/s on
     * either axis; 60 px down at 800 px/s passes, while a 40 by 40 px drag fails at any speed.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = if (classId == 0 &&
            pageView.isReady &&
            !pageView.isZooming &&
            e1 != null &&
            (abs(e1.getX() - e2.getX()) > 50 || abs(e1.getY() - e2.getY()) > 50) &&
            (abs(velocityX) > 500 || abs(velocityY) > 500)
        ) {
            // Projects the translation a quarter second ahead, so a velocityX of 2000 shifts x by
            // 500.
            val vTranslateEnd: PointF =
                PointF(
                    (
                        pageView.vTranslate.x +
                            velocityX * 0.25f
                    ),
                    (
                        pageView.vTranslate.y +
                            velocityY * 0.25f
                    )
                )
            // Source point that would sit at the view centre after that shift; width 1000, end x
            // 100 and scale 2 give (500 - 100) / 2 = 200.
            val sCenterXEnd: Float = ((pageView.getWidth() / 2) - vTranslateEnd.x) /
                pageView.currentScale
            val sCenterYEnd: Float = ((pageView.getHeight() / 2) -
                vTranslateEnd.y) /
                pageView.currentScale
            val velocityCenter: PointF = PointF(sCenterXEnd, sCenterYEnd)
            // Centre of the padded area; width 1000 with left padding 20 and right padding 40
            // gives 20 + 940 / 2 = 490.
            val at: Int = (
                pageView.getPaddingLeft() +
                    (
                        pageView.getWidth() -
                            pageView.getPaddingRight() -
                            pageView.getPaddingLeft()
                    ) / 2
            )
            val at2: Int = (
                pageView.getPaddingTop() +
                    (
                        pageView.getHeight() -
                            pageView.getPaddingBottom() -
                            pageView.getPaddingTop()
                    ) / 2
            )
            val startScale: Float = pageView.currentScale
            // Raises the current scale to at least minScale() and caps it at maxScale, so 0.5 with
            // bounds 1 and 4 becomes 1.
            val endScale: Float =
                kotlin.math.min(
                    pageView.maxScale,
                    this.pageView.minScale().coerceAtLeast(startScale)
                )
            // Where the projected centre shows on screen now; the animation gets this point as its
            // start focus and the padded centre as its end focus.
            val vFocusStart: PointF =
                PointF(
                    (velocityCenter.x * pageView.currentScale + pageView.vTranslate.x),
                    (velocityCenter.y * pageView.currentScale + pageView.vTranslate.y)
                )
            val vFocusEnd: PointF = PointF(at.toFloat(), at2.toFloat())
            pageView.currentAnimation =
                PdfPageView.AnimationState(
                    startScale,
                    endScale,
                    velocityCenter,
                    vFocusStart,
                    vFocusEnd,
                    System.currentTimeMillis()
                )
            pageView.invalidate()
            true
        } else {
            // Returns the default false when the fling is ignored.
            super.onFling(e1, e2, velocityX, velocityY)
        }
}
