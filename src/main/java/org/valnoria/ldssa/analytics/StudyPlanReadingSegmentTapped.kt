package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Same shape as ReadingSegmentCompleted; only the analyticName text differs.
 */
data object ReadingSegmentTapped : Analytic(analyticName = "Study plan reading segment tapped", level = ScopeLevel.BUSINESS)
