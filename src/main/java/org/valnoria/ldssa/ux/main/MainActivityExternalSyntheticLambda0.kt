/*
 * Forwards a view's global layout callback to one of three actions chosen by classId; both 0 and 1
 * run target as a no-argument function, while any other id refreshes an AndroidComposeView's
 * position cache.
 */
package org.valnoria.ldssa.ux.main

import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView

class MainActivityExternalSyntheticLambda0(
    public val target: Object,
    public val classId: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A target whose type does not match its classId throws ClassCastException inside the layout
     * pass.
     */
    public override fun onGlobalLayout(): Unit {
        // classId selects which merged layout callback this instance runs
        when (classId) {
            0 -> {
                (target as Function0<*>).invoke()
            }
            1 -> {
                (target as Function0<*>).invoke()
            }
            else -> {
                (target as AndroidComposeView).updatePositionCacheAndDispatch()
            }
        }
    }
}
