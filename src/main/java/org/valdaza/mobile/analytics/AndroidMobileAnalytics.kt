package org.valdaza.mobile.analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends each event and screen to every registered [Strategy] (Adobe, Firebase, logcat ...).
 * With no strategy registered, logging does nothing.
 */
object AndroidMobileAnalytics {

    /**
     * Console output levels, compared by declaration order: a message prints when its level is
     * at or below the configured one.
     */
    enum class LogLevel {
        NONE,
        ERROR,
        UPLOAD,
        EVENT,
        VERBOSE,
    }

    interface Strategy {
        fun setLogLevel(logLevel: LogLevel)
        fun logEvent(event: AnalyticEvent)
        fun logScreen(screen: AnalyticScreen)
    }

    private val registeredStrategies = CopyOnWriteArrayList<Strategy>()

    val strategies: List<Strategy>
        get() = registeredStrategies

    var logLevel: LogLevel = LogLevel.NONE

    fun register(strategy: Strategy) {
        registeredStrategies.addIfAbsent(strategy)
    }

    fun unregister(strategy: Strategy) {
        registeredStrategies.remove(strategy)
    }

    fun logAnalytic(event: AnalyticEvent) {
        registeredStrategies.forEach { it.logEvent(event) }
    }

    fun logScreen(screenName: String) {
        val screen = AnalyticScreen(screenName)
        registeredStrategies.forEach { it.logScreen(screen) }
    }
}
