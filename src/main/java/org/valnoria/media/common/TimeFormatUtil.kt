/*
 * Formats a millisecond duration as a clock string and adds hours only when they are nonzero. All
 * calls share one builder and Formatter, and each call clears the builder before it formats.
 */
package org.valnoria.media.common

import java.util.Formatter
import java.util.Locale

object TimeFormatUtil {

    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())

    fun formatMs(
        ms: Long,
        isNegative: Boolean,
    ): String {
        // Negative ms returns the placeholder; the minus sign comes from isNegative alone.
        if (ms < 0L) {
            return "--:--"
        }
        val totalSeconds = (ms / 1000) % 60
        val totalMinutes = (ms / (1000 * 60)) % 60
        // Hours do not wrap, so 90,061,000 ms (25h 1m 1s) prints "25:01:01".
        val totalHours = ms / (1000 * 60 * 60)

        formatBuilder.setLength(0)

        val timeStringFull = if (isNegative) "-%d:%02d:%02d" else "%d:%02d:%02d"
        val timeString = if (isNegative) "-%02d:%02d" else "%02d:%02d"
        // 3,661,000 ms prints "1:01:01", while 61,000 ms prints "01:01".
        return if (totalHours > 0) {
            formatter.format(timeStringFull, totalHours, totalMinutes, totalSeconds).toString()
        } else {
            formatter.format(timeString, totalMinutes, totalSeconds).toString()
        }
    }
}
