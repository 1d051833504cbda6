/*
 * Extension helpers that set a view's padding, margins or size; margin and size changes are
 * written back through layoutParams so the view is laid out again.
 */
package org.valnoria.ldssa.util

import android.view.View
import android.view.ViewGroup

fun <T : View> T.setViewPadding(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) {
    this.setPadding(left, top, right, bottom)
}

/**
 * Does nothing when the layout params are not margin params, and any side left out is set to zero.
 */
fun <T : View> T.setMargins(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
        layoutParams.setMargins(left, top, right, bottom)
        this.layoutParams = layoutParams
    }
}

fun <T : View> T.setFullscreenWidthAndHeight(fullscreen: Boolean) {
    this.layoutParams = this.layoutParams.apply {
        height = if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else 0
        width = if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else 0
    }
}

fun <T : View> T.setHeight(height: Int) {
    this.layoutParams = this.layoutParams.apply {
        this.height = height
    }
}
