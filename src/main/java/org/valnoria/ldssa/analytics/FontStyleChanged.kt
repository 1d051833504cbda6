package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Carries no attributes of its own. Only the name and the BUSINESS scope are set.
 */
data object FontStyleChanged : Analytic(
    name = "Font Style Changed",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
