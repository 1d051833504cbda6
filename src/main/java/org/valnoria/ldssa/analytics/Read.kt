package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * DEV scope, like CacheRead. Its name differs only by the missing word "Cache".
 */
data object Read : Analytic(
    name = "Firestore Read",
    scopeLevel = LDSAnalytics.ScopeLevel.DEV
)
