/*
 * Logs an analytics event for each tap and then calls the navigate callback it is given with a
 * route. The caller therefore decides how navigation happens, and this class keeps no navigation
 * state.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil

/**
 * The featured study plans of a language, and where their cards lead: a featured plan to its
 * details, the custom plan card to the study plan wizard.
 */
class FeaturedStudyPlansUseCase(
    private val analytics: Analytics,
    val catalogRepository: CatalogRepository,
    val featuredStudyPlansRepository: FeaturedStudyPlansRepository,
) {
    fun onCreateCustomPlanClick(locale: LocaleIso3, navigate: (NavRoute) -> Unit) {
        // The event is logged before navigate is called.
        analytics.logAnalytic(AnalyticEvent("Custom Study Plan Selected", AnalyticsScopeLevel.BUSINESS, null))
        // The wizard route is built from the locale alone; no plan id is passed.
        navigate(NavRoute(StudyPlanWizardRoute.createRoute(locale = locale)))
    }

    fun onFeaturedStudyPlanClick(plan: FeaturedStudyPlan, locale: LocaleIso3, navigate: (NavRoute) -> Unit) {
        // The event's attribute map carries the plan id value, so each logged selection names one
        // plan.
        analytics.logAnalytic(AnalyticEvent("Featured Study Plan Selected", AnalyticsScopeLevel.BUSINESS, mapOf("Featured Study Plan Id" to plan.id.value)))
        // The details route is the fixed prefix featuredStudyPlanDetails/? followed by whatever
        // RouteUtil.optionalArgs builds from the locale and plan id values.
        navigate(
            NavRoute(
                "featuredStudyPlanDetails/?" + RouteUtil.optionalArgs(
                    "locale" to locale.value,
                    "featuredStudyPlanId" to plan.id.value,
                ),
            ),
        )
    }
}
