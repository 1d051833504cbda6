package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Sends no attributes, so the toggle's new on or off state is not included.
 */
data object ShowFootnotesToggleTapped : Analytic(
    name = "Show Footnotes Toggle Tapped",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
