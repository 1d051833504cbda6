package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Carries no attributes; only the name and BUSINESS scope level are set.
 */
data object Notebooks : Analytic(analyticName = "Notebooks Tapped", level = ScopeLevel.BUSINESS)
