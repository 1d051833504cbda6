package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Carries no attributes, so which card was removed is not recorded.
 */
data object HomeCardRemoved : Analytic(
    name = "Home Card Removed",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
