/*
 * Sends analytics events and screen views to Firebase Analytics after scope filtering and an
 * optional console echo. Event names and parameter keys are cleaned by formatValidName, and values
 * go into a Bundle as strings. A screen view becomes a "screen_view" event that carries the raw
 * screen name under "screen_name".
 */
package org.valnoria.mobile.analytics.google

import android.annotation.SuppressLint
import android.os.Bundle
import co.touchlab.kermit.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * A logging strategy for [Firebase](https://firebase.google.com/docs/analytics) Analytics.
 */
class FirebaseStrategy(
	private val firebaseAnalytics: FirebaseAnalytics,
) : LDSAnalytics.Strategy {
	override var logLevel = LDSAnalytics.LogLevel.NONE
	override val eventScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
	override val screenScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL

	companion object {
		val invalidCharactersRegex = Regex("(\\s+|[^a-z0-9_])")

		/**
		 * Example: " Page View-2 " is trimmed and lowercased to "page view-2". A whitespace run
		 * becomes one underscore and every other character outside a-z, 0-9 and _ becomes one,
		 * giving "page_view_2". The result is cut to 40 characters.
		 */
		fun formatValidName(name: String): String {
			@SuppressLint("DefaultLocale")
			val trimmedLowercaseName = name.trim().lowercase(Locale.getDefault())
			val replacedNonAlphaNumeric = trimmedLowercaseName.replace(regex = invalidCharactersRegex, replacement = "_")
			return replacedNonAlphaNumeric.take(40)
		}

		private fun createParameterMapBundle(parameterMap: Map<String, String>): Bundle {
			val bundle = Bundle()
			for (entry in parameterMap.entries) {
				val key = entry.key
				val value = entry.value
				// Keys that clean to the same name collide, and the entry iterated last overwrites
				// the earlier value.
				bundle.putString(formatValidName(key), value)
			}

			return bundle
		}
	}

	private fun consoleLogMessage(level: LDSAnalytics.LogLevel, msg: String) {
		if (level <= logLevel) {
			Logger.d(msg)
		}
	}

	private fun consoleLogParameterMap(parameterMap: Map<String, String>) {
		if (logLevel >= LDSAnalytics.LogLevel.VERBOSE) {
			for (key in parameterMap.keys) {
				consoleLogMessage(level = LDSAnalytics.LogLevel.VERBOSE, msg = "  $key:${parameterMap[key]}")
			}
		}
	}

	override fun logEvent(eventName: String, parameterMap: Map<String, String>, scopeLevel: LDSAnalytics.ScopeLevel) {
		if (scopeLevel > this.eventScopeLevel) {
			return
		}

		consoleLogMessage(level = LDSAnalytics.LogLevel.EVENT, msg = "logEvent($eventName)")
		consoleLogParameterMap(parameterMap)

		val validEventName = formatValidName(eventName)
		val bundle = createParameterMapBundle(parameterMap)

		firebaseAnalytics.logEvent(validEventName, bundle)
	}

	override fun logScreen(screenName: String, parameterMap: Map<String, String>, screenScopeLevel: LDSAnalytics.ScopeLevel) {
		if (screenScopeLevel > this.screenScopeLevel) {
			return
		}

		consoleLogMessage(level = LDSAnalytics.LogLevel.EVENT, msg = "logScreen($screenName)")
		consoleLogParameterMap(parameterMap)
		val bundle = createParameterMapBundle(parameterMap)

		// This is written after the parameters, so it replaces any parameter whose key cleans to
		// "screen_name".
		bundle.putString("screen_name", screenName)

		firebaseAnalytics.logEvent("screen_view", bundle)
	}

}
