package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * DEV scope, while card adds and removals use BUSINESS scope.
 */
data object HomeCardReordered : Analytic(
    name = "Home Card Reordered",
    scopeLevel = LDSAnalytics.ScopeLevel.DEV
)
