package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Unlike FeatureStudyPlanCreated, builds no attributes; only the name and level.
 */
data object FeatureStudyPlanTapped : Analytic(
    analyticName = "Featured Study Plan Tapped",
    level = ScopeLevel.BUSINESS,
)
