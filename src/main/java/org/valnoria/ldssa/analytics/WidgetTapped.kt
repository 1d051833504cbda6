package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * The object name is generic; "Widget Tapped" is the only widget-specific detail here.
 */
data object Tapped : Analytic(
    analyticName = "Widget Tapped",
    level = ScopeLevel.BUSINESS,
)
