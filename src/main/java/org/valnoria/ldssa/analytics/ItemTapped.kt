package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * No attributes; the chosen menu item is not part of this object.
 */
data object ItemTapped : Analytic("Overflow Menu Item Tapped", ScopeLevel.BUSINESS)
