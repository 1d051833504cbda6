package org.valdaza.mobile.commons.util

import javax.inject.Inject

/**
 * Injectable form of the time helpers of org.valnoria.mobile.util.LdsTimeUtil.
 */
class LdsTimeUtil @Inject constructor() {
    /**
     * Logs (at debug level) "[tag] message (elapsed)", the time elapsed since [calledTime] (a
     * System.currentTimeMillis value).
     */
    fun logTimeElapsedFromNow(calledTime: Long, tag: String?, message: String) {
        org.valnoria.mobile.util.LdsTimeUtil.logTimeElapsedFromNow(calledTime, tag, message)
    }
}
