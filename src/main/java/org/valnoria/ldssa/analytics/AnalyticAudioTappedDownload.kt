package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Scoped DEV, unlike the other audio tap events, which are BUSINESS.
 */
object AnalyticAudioTappedDownload : Analytic(
    eventName = "Audio Controls Menu Download Tapped",
    scopeLevel = ScopeLevel.DEV,
) {
    override fun toString() = "Download"
}
