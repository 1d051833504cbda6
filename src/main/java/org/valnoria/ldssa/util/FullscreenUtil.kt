/*
 * Holds two lazily built sets of system UI visibility flags: one hides the status and navigation
 * bars in immersive mode, the other shows them again while keeping the layout as if they were
 * hidden.
 */
package org.valnoria.ldssa.util

import android.view.View

object FullscreenUtil {
    val fullscreenUiFlags by lazy {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    val exitFullscreenUiFlags by lazy {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
