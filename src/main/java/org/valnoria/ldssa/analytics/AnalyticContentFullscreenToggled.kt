package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Carries no attributes; the event name alone records the toggle.
 */
object AnalyticContentFullscreenToggled : Analytic(
    eventName = "Fullscreen Toggled",
    scopeLevel = ScopeLevel.BUSINESS,
) {
    override fun toString() = "FullscreenToggled"
}
