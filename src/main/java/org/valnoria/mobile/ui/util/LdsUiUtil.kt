/*
 * Caches screen density from the first context passed; -1 marks it unread, so later contexts are
 * ignored.
 */
package org.valnoria.mobile.ui.util

import android.content.Context

class LdsUiUtil {
    var displayDensity: Float = -1f

    fun getDeviceDisplayDensity(context: Context): Float {
        if (displayDensity == -1f) {
            displayDensity = context.resources.displayMetrics.density
        }
        return displayDensity
    }
}
