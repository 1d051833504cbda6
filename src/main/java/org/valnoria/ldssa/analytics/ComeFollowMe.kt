package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * The name keeps a lowercase "tapped", unlike the other tap events.
 */
data object ComeFollowMe : Analytic(
    name = "Come Follow Me Card Item tapped",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
)
