package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Carries no attributes; the analyticName text is its only distinguishing value.
 */
data object Annotations : Analytic(analyticName = "Annotations Tapped", level = ScopeLevel.BUSINESS)
