package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

data object FeatureStudyPlanCreated : Analytic(
    analyticName = "Featured Study Plan Created",
    level = ScopeLevel.BUSINESS,
) {
    /**
     * Both values are non-null, so the map always holds exactly two entries.
     */
    fun createAttributes(
        name: String,
        language: String,
    ): Map<String, String> {
        return hashMapOf(
            "Name" to name,
            "Language" to language
        )
    }
}
