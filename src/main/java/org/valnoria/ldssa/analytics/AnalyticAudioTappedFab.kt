package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticAudioTappedFab : Analytic(
    eventName = "Audio FAB Tapped",
    scopeLevel = ScopeLevel.BUSINESS,
) {
    /**
     * Returns a short label rather than the full event name.
     */
    override fun toString() = "Fab"
}
