package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticBannerButtonTappedContent : Analytic(
    eventName = "Content Banner Tapped",
    scopeLevel = ScopeLevel.BUSINESS,
) {
    /**
     * Returns only the banner kind, not the full event name.
     */
    override fun toString() = "Content"
}
