/*
 * Analytics strategy that only prints to the console through Kermit's debug logger. logEvent and
 * logScreen first drop calls whose scope level ranks above the configured scope, then print the
 * name and, when logLevel is at least VERBOSE, each parameter on its own line.
 */
package org.valnoria.mobile.analytics

import co.touchlab.kermit.Logger

/**
 * A logging strategy that only writes to the console, for testing purposes
 */
class TestStrategy : LDSAnalytics.Strategy {
	override var logLevel: LDSAnalytics.LogLevel = LDSAnalytics.LogLevel.NONE
	override val eventScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
	override val screenScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL

	private fun consoleLogMessage(level: LDSAnalytics.LogLevel, msg: String) {
		// A message prints only when its level ranks at or below logLevel, so a higher logLevel
		// lets more levels through.
		if (level <= logLevel) {
			Logger.d("^^^: DEBUG: $msg")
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
		// A call with scope level above eventScopeLevel returns before printing anything.
		if (scopeLevel > this.eventScopeLevel) {
			return
		}

		consoleLogMessage(level = LDSAnalytics.LogLevel.EVENT, msg = "logEvent($eventName)")
		consoleLogParameterMap(parameterMap)
	}

	override fun logScreen(screenName: String, parameterMap: Map<String, String>, screenScopeLevel: LDSAnalytics.ScopeLevel) {
		if (screenScopeLevel > this.screenScopeLevel) {
			return
		}

		consoleLogMessage(level = LDSAnalytics.LogLevel.EVENT, msg = "logScreen($screenName)")
		consoleLogParameterMap(parameterMap)
	}

}
