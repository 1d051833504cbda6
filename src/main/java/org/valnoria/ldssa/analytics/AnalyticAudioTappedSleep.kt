package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * The event name reports the timer being set, not just a tap.
 */
object AnalyticAudioTappedSleep : Analytic(
    eventName = "Audio Sleep Timer Set",
    scopeLevel = ScopeLevel.BUSINESS,
) {
    override fun toString() = "Sleep"
}
