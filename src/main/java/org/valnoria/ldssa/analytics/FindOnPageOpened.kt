package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Fixed name with BUSINESS scope; no attributes are defined here.
 */
data object FindOnPageOpened : Analytic("Find on Page Opened", ScopeLevel.BUSINESS)
