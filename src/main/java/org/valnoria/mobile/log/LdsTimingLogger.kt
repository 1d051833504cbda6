/*
 * Measures elapsed wall-clock time between named points and writes the results to Timber's debug
 * log. reset stores an unlabeled start time, and each addSplit appends a timestamp with its label.
 * dumpToLog then prints each interval between consecutive splits and the total. Call reset first,
 * so that labels line up one behind the timestamps. NONE turns every method into a no-op, and
 * VERBOSE also logs each interval as it is added.
 */
package org.valnoria.mobile.log

import java.util.concurrent.TimeUnit
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
class LdsTimingLogger(
    private var tag: String,
    private var label: String,
    private var logLevel: LogLevel = LogLevel.BASIC
) {

    private val splits = ArrayList<Long>()
    private val splitLabels = ArrayList<String>()

    /**
     * Replaces the configuration and restarts timing; a new level of NONE skips the restart.
     */
    fun reset(tag: String, label: String, logLevel: LogLevel) {
        this.tag = tag
        this.label = label
        this.logLevel = logLevel
        reset()
    }

    fun reset() {
        // The lists are left as they were, so a later level change would see stale splits.
        if (logLevel == LogLevel.NONE) return
        splits.clear()
        splitLabels.clear()
        // Unlabeled start mark; dumpToLog depends on it when it reads labels at n - 1.
        addSplit(null)
    }

    fun addSplit(splitLabel: String?) {
        if (logLevel == LogLevel.NONE) return
        val now = System.currentTimeMillis()
        splits.add(now)
        if (splitLabel != null) {
            splitLabels.add(splitLabel)
        }
        // Needs at least two timestamps, so the start mark from reset is never reported on its
        // own.
        if (logLevel == LogLevel.VERBOSE && splits.size > 1) {
            val previousTime = splits[splits.size - 2]
            Timber.d("[%s]%s: %s, %s", tag, label, formatInterval(now - previousTime), splitLabel)
        }
    }

    fun dumpToLog() {
        if (logLevel == LogLevel.NONE) return

        if (splits.isNotEmpty()) {
            Timber.d("[%s]%s: begin", tag, label)

            val firstTime = splits[0]
            var lastTime = firstTime
            val length = splits.size

            // The first split comes from reset() and has no label, so labels are offset by one
            for (n in 1 until length) {
                val nextTime = splits[n]
                val splitLabel = splitLabels[n - 1]
                val previousTime = splits[n - 1]
                Timber.d("[%s]%s: %s, %s", tag, label, formatInterval(nextTime - previousTime), splitLabel)
                lastTime = nextTime
            }

            // With only the start mark, the loop is skipped and the total is 0ms.
            Timber.d("[%s]%s: end, %s", tag, label, formatInterval(lastTime - firstTime))
        }
    }

    /**
     * Splits the milliseconds into units and drops leading zero units: 3723456 gives "1h 2m
     * 3.456s", 65000 gives "1m 5.000s", 850 gives "850ms".
     */
    private fun formatInterval(length: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(length)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(length - TimeUnit.HOURS.toMillis(hours))
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(length - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
        val milliseconds =
            TimeUnit.MILLISECONDS.toMillis(length - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(
                seconds
            ))

        return when {
            hours > 0 -> String.format("%dh %dm %d.%03ds", hours, minutes, seconds, milliseconds)
            minutes > 0 -> String.format("%dm %d.%03ds", minutes, seconds, milliseconds)
            seconds > 0 -> String.format("%d.%03ds", seconds, milliseconds)
            else -> "${milliseconds}ms"
        }
    }

    /**
     * BASIC logs only in dumpToLog; VERBOSE also logs at every addSplit.
     */
    enum class LogLevel { NONE, BASIC, VERBOSE }
}
