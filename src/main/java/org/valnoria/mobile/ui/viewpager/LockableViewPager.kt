/*
 * A ViewPager whose swiping and animated page changes are switched off while locked is true. The
 * flag is read from the locked XML attribute at construction and can be changed at runtime
 * afterwards.
 */
package org.valnoria.mobile.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import org.valnoria.mobile.ui.core.R

@Deprecated("Use Viewpager2")
class LockableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var locked = false

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.LockableViewPager, 0, 0).apply {

            try {
                // Defaults to unlocked when the attribute is absent, and recycle in finally
                // releases the typed array even if reading throws.
                locked = getBoolean(R.styleable.LockableViewPager_locked, false)
            } finally {
                recycle()
            }
        }
    }

    override fun setCurrentItem(item: Int) {
        // When locked, the page still changes but jumps without smooth scrolling.
        super.setCurrentItem(item, !locked)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while locked rejects both interception and handling, so drags never move
        // pages.
        return !locked && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !locked && super.onInterceptTouchEvent(ev)
    }

}
