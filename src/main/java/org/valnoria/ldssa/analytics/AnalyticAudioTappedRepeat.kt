package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticAudioTappedRepeat : Analytic(
    eventName = "Audio Repeat Tapped",
    scopeLevel = ScopeLevel.BUSINESS,
) {
    /**
     * Short label only; the logged event name is "Audio Repeat Tapped".
     */
    override fun toString() = "Repeat"
}
