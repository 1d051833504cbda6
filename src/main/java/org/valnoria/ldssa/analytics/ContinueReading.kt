package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Carries no attributes. Only the name and the BUSINESS scope are set.
 */
data object ContinueReading : Analytic(
    name = "Home Continue Reading Tapped",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
