package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * No attribute builder; the exact name string is the only distinguishing data.
 */
data object ReliefSociety : Analytic("Home Relief Society Card Tapped", ScopeLevel.BUSINESS)
