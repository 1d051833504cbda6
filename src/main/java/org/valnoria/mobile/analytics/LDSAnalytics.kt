package org.valnoria.mobile.analytics

/**
 * The analytics library's shared types: the scope and console log levels and the strategy that a
 * reporting backend (Adobe, Firebase, console) implements.
 */
object LDSAnalytics {

    /**
     * How widely an event or screen is reported, compared by declaration order: a strategy drops
     * anything above its threshold, so BUSINESS passes a DEV threshold but DEV does not pass a
     * BUSINESS one.
     */
    enum class ScopeLevel {
        BUSINESS,
        DEV,
    }

    /**
     * Console output levels, compared by declaration order: a message prints when its level is at
     * or below the configured one.
     */
    enum class LogLevel {
        NONE,
        ERROR,
        UPLOAD,
        EVENT,
        VERBOSE,
    }

    val DEFAULT_EVENT_SCOPE_LEVEL = ScopeLevel.BUSINESS
    val DEFAULT_SCREEN_SCOPE_LEVEL = ScopeLevel.BUSINESS

    interface Strategy {
        var logLevel: LogLevel
        val eventScopeLevel: ScopeLevel
        val screenScopeLevel: ScopeLevel

        fun logEvent(eventName: String, parameterMap: Map<String, String>, scopeLevel: ScopeLevel)
        fun logScreen(screenName: String, parameterMap: Map<String, String>, screenScopeLevel: ScopeLevel)
    }
}
