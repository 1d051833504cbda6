package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Carries no attributes. Only the name and the BUSINESS scope are set.
 */
data object Hymns : Analytic(
    name = "All Hymns Viewed",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
