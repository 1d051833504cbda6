package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Defines no attributes; only the name and BUSINESS scope level are set.
 */
data object Deleted : Analytic(analyticName = "Study plan deleted", level = ScopeLevel.BUSINESS)
