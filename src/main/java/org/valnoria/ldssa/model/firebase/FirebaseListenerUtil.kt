package org.valnoria.ldssa.model.firebase

import kotlin.ranges.coerceAtMost
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirebaseListenerUtil {
    private var lastRestartDelay = -9223372036854775807L
    private var lastErrorTime = 0L

    /**
     * Waits before calling [restart]; the wait doubles on repeated errors (up to a limit)
     * and resets once an hour has passed since the last error.
     */
    fun restartAfterError(
        coroutineScope: CoroutineScope,
        restart: () -> Unit,
    ) {
        // State is read and updated inside the launched coroutine, not at the call site.
        coroutineScope.launch {
            val now = System.currentTimeMillis()
            val lastErrorDiff = now - lastErrorTime
            // lastErrorTime is set when the error arrives, before the wait, so the one-hour reset
            // counts from the last error, not from the last restart.
            lastErrorTime = now

            lastRestartDelay = when {
                lastErrorDiff >= 1.hours.inWholeMilliseconds
                -> INITIAL_ERROR_DELAY

                else
                -> (lastRestartDelay * 2).coerceAtMost(MAX_RESTART_DELAY)
            }
            delay(lastRestartDelay)
            restart()
        }
    }

    companion object {
        private const val INITIAL_ERROR_DELAY = 10000L
        /**
         * Cap of 600000 ms. Doubling from 10000 ms gives waits of 10s, 20s, 40s, 80s, 160s, 320s,
         * then stays at 600s.
         */
        private const val MAX_RESTART_DELAY = 600000L
    }
}
