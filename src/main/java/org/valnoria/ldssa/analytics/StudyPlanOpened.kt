package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Builds no attributes; only the name and BUSINESS scope level are set.
 */
data object Opened : Analytic(analyticName = "Study plan opened", level = ScopeLevel.BUSINESS)
