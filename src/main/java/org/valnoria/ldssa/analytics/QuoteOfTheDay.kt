package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Defines no attributes; only the name string and BUSINESS scope identify it.
 */
data object QuoteOfTheDay : Analytic("Home Quote of the Day Tapped", ScopeLevel.BUSINESS)
