/*
 * Builds the route pattern for the featured study plan details destination.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails

object FeaturedStudyPlanDetailsRoute {
    /**
     * Each name becomes a placeholder pair, giving
     * "featuredStudyPlanDetails/?locale={locale}&featuredStudyPlanId={featuredStudyPlanId}".
     */
    val routeDefinition = "featuredStudyPlanDetails/?" +
            arrayOf("locale", "featuredStudyPlanId").joinToString(separator = "&") { "$it={$it}" }
}
