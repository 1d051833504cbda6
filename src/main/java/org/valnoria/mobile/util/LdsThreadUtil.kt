package org.valnoria.mobile.util

import android.os.Looper

/**
 * Checks which thread the caller runs on.
 */
class LdsThreadUtil {

    private fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Work such as syncing blocks, so it must not run on the main thread; [callerName] names the
     * caller in the failure message.
     */
    fun assertNotMainThread(callerName: String) {
        check(!isMainThread()) { "$callerName must not be called on the main thread" }
    }
}
