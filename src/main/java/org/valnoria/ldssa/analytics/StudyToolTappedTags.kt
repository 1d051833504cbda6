package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Declared like Annotations and Notebooks, differing only in the analyticName text.
 */
data object Tags : Analytic(
    analyticName = "Tags Tapped",
    level = ScopeLevel.BUSINESS,
)
