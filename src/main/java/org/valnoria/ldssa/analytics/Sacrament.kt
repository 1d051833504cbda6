package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Name string is passed to Analytic verbatim, so edits rename it.
 */
data object Sacrament : Analytic("Home Sacrament Card Tapped", ScopeLevel.BUSINESS)
