package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Defines no attributes, so which unit was chosen is not included.
 */
data object HomeCardUnitChanged : Analytic("Home Card Unit Changed", ScopeLevel.BUSINESS)
