package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

data object Created : Analytic(
    analyticName = "Study Plan Created",
    level = ScopeLevel.BUSINESS,
) {
    /**
     * All three keys are always present; a null URI or start date is kept as a null value.
     */
    fun createAttributes(studyPlanUri: String?, planType: String, studyPlanStartDate: String?): HashMap<String, String?> {
        return hashMapOf(
            "Study Plan URI" to studyPlanUri,
            "Study Plan Type" to planType,
            "Study Plan Start Date" to studyPlanStartDate
        )
    }
}
