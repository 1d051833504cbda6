package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Has no attribute builder. The event is fully described by its name and scope.
 */
data object MatchSystemThemeCheckboxTapped : Analytic(
    name = "Match System Theme Check Box Tapped",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
