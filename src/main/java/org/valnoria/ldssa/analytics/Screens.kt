package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Lowercase "button tapped", unlike the title-cased Home names; keep exact text.
 */
data object Screens : Analytic("Screens button tapped", ScopeLevel.BUSINESS)
