package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Carries no attributes, so which color was chosen is not recorded here.
 */
data object ReadingBackgroundColorChanged : Analytic(
    name = "Reading Background Color Changed",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
