package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Set to DEV scope, unlike the BUSINESS-scoped events beside it.
 */
data object CacheRead : Analytic(
    name = "Firestore Cache Read",
    scopeLevel = LDSAnalytics.ScopeLevel.DEV
)
