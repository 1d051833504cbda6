/*
 * Turns java.util.logging records into text lines by passing six positional arguments to
 * String.format: date, source, logger name, level, message and stack trace. The default pattern
 * prints the timestamp to the millisecond, the level padded to seven characters, the logger name
 * in brackets, then the message and the trace. A custom pattern can pick any of these arguments by
 * its index.
 */
package org.valnoria.mobile.log

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.LogRecord

/**
 * A log formatter with date, level, logger, source and stack trace information.
 */
class MobileFormatter @JvmOverloads constructor(val format: String = "%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM:%1\$tS.%1\$tL %4\$-7s [%3\$s] %5\$s %6\$s%n") : Formatter() {

    /**
     * One Date is reused and reset on each call, so calls on one instance must not overlap.
     */
    private val date = Date()

    override fun format(record: LogRecord?): String {
        if (record == null) return ""

        date.time = record.millis

        // Uses class and method when the record carries them, such as "Foo bar"; otherwise it
        // falls back to the logger name.
        val source =
            if (record.sourceClassName != null) {
                var source = record.sourceClassName
                if (record.sourceMethodName != null) {
                    source += " " + record.sourceMethodName
                }
                source
            } else {
                record.loggerName
            }

        // formatMessage fills in the record's parameters and localizes the message.
        val message = formatMessage(record)
        // The leading newline puts the trace on its own lines; with no throwable the argument is
        // an empty string.
        val throwable =
            record.thrown?.let { thrown ->
                StringWriter().use { sw ->
                    PrintWriter(sw).use { pw ->
                        pw.println()
                        thrown.printStackTrace(pw)
                    }
                    sw
                }
                    .toString()
            } ?: ""

        // The argument order here fixes the positional indices, 1 to 6, that the pattern refers
        // to.
        return java.lang.String.format(format, date, source, record.loggerName, record.level.localizedName, message, throwable)
    }
}
