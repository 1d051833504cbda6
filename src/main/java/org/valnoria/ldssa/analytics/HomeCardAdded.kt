package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Carries no attributes, so which card was added is not recorded.
 */
data object HomeCardAdded : Analytic(
    name = "Home Card Added",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
