/*
 * Sends analytics events and screen views to Firebase Analytics, dropping events above
 * eventScopeLevel and echoing each call to the console according to logLevel. Event names and
 * parameter keys are rewritten into lowercase underscore form, and every parameter value is sent
 * as a string.
 */
package org.valdaza.mobile.analytics.google

import android.os.Bundle
import co.touchlab.kermit.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticScreen
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.analytics.AndroidMobileAnalytics.LogLevel
import org.valdaza.mobile.analytics.AndroidMobileAnalytics.Strategy

/**
 * A logging strategy for Firebase Analytics.
 */
class FirebaseStrategy(
    private val firebaseAnalytics: FirebaseAnalytics,
) : Strategy {
    /**
     * At NONE nothing prints until setLogLevel raises the level.
     */
    private var logLevel = LogLevel.NONE
    /**
     * BUSINESS by default, so DEV events are not sent.
     */
    var eventScopeLevel = AnalyticsScopeLevel.BUSINESS
    var screenScopeLevel = AnalyticsScopeLevel.BUSINESS

    companion object {
        /**
         * A run of whitespace matches once, but each other disallowed character matches on its
         * own: "a  b" gives "a_b", while "a!!b" gives "a__b".
         */
        val invalidCharactersRegex = Regex("(\\s+|[^a-z0-9_])")

        /**
         * Example: " Video Play! " becomes "video_play_". The result is capped at 40 characters.
         */
        fun formatValidName(name: String): String {
            val trimmedLowercaseName = name.trim().lowercase(Locale.getDefault())
            return trimmedLowercaseName.replace(invalidCharactersRegex, "_").take(40)
        }

        private fun createParameterMapBundle(params: Map<String, Any?>): Bundle {
            val bundle = Bundle()
            for ((key, value) in params) {
                // Keys that format to the same name overwrite each other, and a null value is put
                // as a null string.
                bundle.putString(formatValidName(key), value?.toString())
            }
            return bundle
        }
    }

    override fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    private fun consoleLogMessage(level: LogLevel, msg: String) {
        if (level <= logLevel) {
            Logger.d(msg)
        }
    }

    override fun logEvent(event: AnalyticEvent) {
        if (event.scopeLevel > eventScopeLevel) {
            return
        }

        consoleLogMessage(LogLevel.EVENT, "logEvent(${event.id})")
        val params = event.params.orEmpty()
        // Checked here so that parameters are walked only when VERBOSE output can print them.
        if (logLevel >= LogLevel.VERBOSE) {
            params.forEach { (key, value) -> consoleLogMessage(LogLevel.VERBOSE, "  $key:$value") }
        }

        firebaseAnalytics.logEvent(formatValidName(event.id), createParameterMapBundle(params))
    }

    override fun logScreen(screen: AnalyticScreen) {
        // Screens carry no level of their own and are checked as BUSINESS, the first level, which
        // passes either threshold.
        if (AnalyticsScopeLevel.BUSINESS > screenScopeLevel) {
            return
        }

        consoleLogMessage(LogLevel.EVENT, "logScreen(${screen.screenTitle})")
        val bundle = Bundle()
        bundle.putString("screen_name", screen.screenTitle)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
