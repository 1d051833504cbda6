package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Defines no attributes, unlike Tapped, which builds type, title and URI.
 */
data object Delivered : Analytic("Notification Delivered", ScopeLevel.BUSINESS)
