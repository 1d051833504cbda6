package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * DEV scope, unlike every other object here, which uses BUSINESS.
 */
data object SearchResultItemVersionMismatch : Analytic("Search Result Item Version Mismatch", ScopeLevel.DEV)
