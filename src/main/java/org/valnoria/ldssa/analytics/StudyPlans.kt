package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Carries no attributes, unlike the search objects that build attribute maps.
 */
data object StudyPlans : Analytic("Home Study Plans Tapped", ScopeLevel.BUSINESS)
