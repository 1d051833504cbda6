package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Same shape as ReadingSegmentTapped; only the analyticName text tells them apart.
 */
data object ReadingSegmentCompleted : Analytic(analyticName = "Study plan reading segment completed", level = ScopeLevel.BUSINESS)
