package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticAudioTappedShuffle : Analytic(
    eventName = "Audio Shuffle Tapped",
    scopeLevel = ScopeLevel.BUSINESS,
) {
    /**
     * Short label only; the logged event name is "Audio Shuffle Tapped".
     */
    override fun toString() = "Shuffle"
}
