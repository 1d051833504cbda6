package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Lowercase "plan completed"; names here are not uniformly title-cased.
 */
data object Completed : Analytic("Study plan completed", ScopeLevel.BUSINESS)
