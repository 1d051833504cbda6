package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticBannerButtonTappedStream : Analytic(
    eventName = "Stream Banner Tapped",
    scopeLevel = ScopeLevel.BUSINESS,

    ) {
    /**
     * Returns only the banner kind, not the full event name.
     */
    override fun toString() = "Stream"
}
