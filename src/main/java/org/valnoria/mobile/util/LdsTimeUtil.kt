/*
 * Turns millisecond durations into readable text. One function logs the time elapsed since a
 * recorded wall-clock instant, and the other renders a media length as clock-style digits.
 */
package org.valnoria.mobile.util

import co.touchlab.kermit.Logger
import java.util.concurrent.TimeUnit

object LdsTimeUtil {

    /**
     * calledTime must be a System.currentTimeMillis value taken earlier, since the elapsed total
     * is now minus calledTime.
     */
    fun logTimeElapsedFromNow(calledTime: Long, tag: String?, message: String) {
        val newTime = System.currentTimeMillis()
        val totalMillis = newTime - calledTime

        // Kermit runs this lambda only when debug logging is enabled, so the unit breakdown costs
        // nothing otherwise.
        Logger.d {
            // Each smaller unit is computed from what remains after removing the larger ones, so
            // 3,723,045 ms breaks into 1 h, 2 m, 3 s and 45 ms.
            val hours = TimeUnit.MILLISECONDS.toHours(totalMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
            val milliseconds = TimeUnit.MILLISECONDS.toMillis(
                totalMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)
            )

            // The largest nonzero unit picks the format, and milliseconds are padded to three
            // digits after seconds. That example gives "1h 2m 3.045s", while anything under one
            // second shows a bare count such as "45ms".
            val elapsed =
                if (hours > 0) {
                    "${hours}h ${minutes}m ${seconds}.${milliseconds.toString().padStart(3, '0')}s"
                } else if (minutes > 0) {
                    "${minutes}m ${seconds}.${milliseconds.toString().padStart(3, '0')}s"
                } else if (seconds > 0) {
                    "${seconds}.${milliseconds.toString().padStart(3, '0')}s"
                } else {
                    "${milliseconds}ms"
                }
            "[$tag] $message ($elapsed)"
        }
    }

    /**
     * Formats a media interval for display: "h:mm:ss" when it reaches an hour, else "m:ss".
     * For example, 3,723,045 ms gives "1:02:03" and 29,500 ms gives "0:29".
     */
    fun formatMediaInterval(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

        return if (hours > 0) {
            "$hours:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
        } else {
            "$minutes:${seconds.toString().padStart(2, '0')}"
        }
    }
}
