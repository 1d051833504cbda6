package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Carries no attributes. Only the name and the BUSINESS scope are set.
 */
data object EldersQuorum : Analytic(
    name = "Home Elders Quorum Card Tapped",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
