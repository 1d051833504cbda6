/*
 * Ties every coroutine launched from the activity to MainScope, cancelling them all in onDestroy.
 */
package org.valnoria.ldssa.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.valnoria.mobile.ui.activity.LiveDataObserverActivity

abstract class CoroutineScopeActivity : LiveDataObserverActivity(), CoroutineScope by MainScope() {

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
