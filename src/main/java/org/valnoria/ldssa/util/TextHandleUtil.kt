/*
 * Moves a text-selection handle image inside an AbsoluteLayout and shows or hides it.
 */
package org.valnoria.ldssa.util

import android.view.View
import android.widget.AbsoluteLayout
import android.widget.ImageView

class TextHandleUtil {
    companion object {
        fun updateHandle(handleView: ImageView?, x: Int, y: Int, isVisible: Boolean) {
            handleView?.run {
                // A zero x or y keeps the current position.
                if (x != 0 && y != 0) {
                    val lp = layoutParams as AbsoluteLayout.LayoutParams
                    lp.x = x
                    lp.y = y
                    layoutParams = lp
                }

                // Parsed as (visibility == VISIBLE) != isVisible, so visibility changes only when
                // it differs, and hidden means GONE.
                if (visibility == View.VISIBLE != isVisible) {
                    visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
