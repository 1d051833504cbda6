package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * No attributes; the sort order chosen is not part of this object.
 */
data object ResultsSorted : Analytic("Search Results Sorted", ScopeLevel.BUSINESS)
