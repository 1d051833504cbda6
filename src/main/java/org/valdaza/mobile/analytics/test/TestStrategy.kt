/*
 * Echoes analytics events and screen views to logcat with a "^^^: DEBUG:" prefix and sends them
 * nowhere else. It filters events by eventScopeLevel and output by logLevel, the same way the
 * other strategies do.
 */
package org.valdaza.mobile.analytics.test

import co.touchlab.kermit.Logger
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticScreen
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.analytics.AndroidMobileAnalytics.LogLevel
import org.valdaza.mobile.analytics.AndroidMobileAnalytics.Strategy

/**
 * A logging strategy that only writes to the console (logcat), for testing and debugging.
 */
class TestStrategy : Strategy {
    /**
     * The setter is renamed on the JVM because the property's own generated setLogLevel would
     * clash with the overridden setLogLevel method.
     */
    @set:JvmName("assignLogLevel")
    var logLevel: LogLevel = LogLevel.NONE
    /**
     * DEV by default, so events of both levels pass.
     */
    var eventScopeLevel: AnalyticsScopeLevel = AnalyticsScopeLevel.DEV
    var screenScopeLevel: AnalyticsScopeLevel = AnalyticsScopeLevel.DEV

    override fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    private fun consoleLogMessage(level: LogLevel, msg: String) {
        if (level <= logLevel) {
            Logger.d("^^^: DEBUG: $msg")
        }
    }

    override fun logEvent(event: AnalyticEvent) {
        if (event.scopeLevel > eventScopeLevel) {
            return
        }

        consoleLogMessage(LogLevel.EVENT, "logEvent(${event.id})")
        // Each parameter prints as an indented key:value line, and only at VERBOSE.
        if (logLevel >= LogLevel.VERBOSE) {
            event.params.orEmpty().forEach { (key, value) ->
                consoleLogMessage(LogLevel.VERBOSE, "  $key:$value")
            }
        }
    }

    override fun logScreen(screen: AnalyticScreen) {
        if (AnalyticsScopeLevel.BUSINESS > screenScopeLevel) {
            return
        }

        consoleLogMessage(LogLevel.EVENT, "logScreen(${screen.screenTitle})")
    }
}
