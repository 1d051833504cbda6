/*
 * Keeps an enclosing ViewPager2 from taking drags that run across its paging axis, so content
 * inside this host can scroll them. Each intercept pass finds the nearest ViewPager2 and records
 * the down point. On later moves it compares weighted offsets against the touch slop, then lets
 * parents intercept or blocks them.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableWebviewHost(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain to the first ViewPager2 and returns null if there is none; in that
     * case onInterceptTouchEvent only defers to FrameLayout.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * Decides whether the parents may intercept a drag, based on its direction relative to the
     * orientation of the enclosing ViewPager2.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        getParentViewPager()?.let { viewPager ->
            val isVpHorizontal = viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL

            if (ev.action == MotionEvent.ACTION_DOWN) {
                initialX = ev.x
                initialY = ev.y
                // Blocking on down keeps the pager from claiming the gesture before its direction
                // is known.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - initialX
                val dy = ev.y - initialY

                // movement along the pager's axis counts half
                val scaledDx = abs(dx) * (if (isVpHorizontal) .5f else 1f)
                val scaledDy = abs(dy) * (if (isVpHorizontal) 1f else .5f)

                // Below the slop the earlier decision stands. Example: on a horizontal pager, dx
                // 40 and dy 30 give 20 and 30, so the drag counts as perpendicular and parents
                // stay blocked.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, keep parents from intercepting
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Gesture is parallel, let parents intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
