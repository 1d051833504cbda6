/*
 * Defines the navigation route for the study plan items screen. The plan id is a path segment, and
 * the scroll position is a query parameter. createRoute builds concrete routes that must fit the
 * pattern in routeDefinition, and setupNav declares each argument's type on the destination
 * builder.
 */
package org.valnoria.ldssa.ux.studyplans.items

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute

object StudyPlanItemsRoute : NavFragmentRoute() {
    private const val StudyPlanId = "studyPlanId"
    private const val ScrollPosition = "scrollPosition"

    // optional arguments are appended as "name={name}" query parameters
    override val routeDefinition = NavRouteDefinition(
        "studyPlanItems/{$StudyPlanId}?" + listOf(ScrollPosition).joinToString("&") { "$it={$it}" }
    )

    /**
     * The id's value fills the path segment, so an id whose value is "abc" gives a route starting
     * "studyPlanItems/abc?", followed by whatever RouteUtil produces for the scroll pair.
     */
    fun createRoute(
        studyPlanId: StudyPlanId,
        scrollPosition: Int?
    ): NavRoute = NavRoute(
        "studyPlanItems/${studyPlanId.value}?" +
            RouteUtil.optionalArgs(ScrollPosition to scrollPosition)
    )

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument(StudyPlanId) { type = NavType.StringType }
        // The screen receives this default of 0 when the route carries no scroll position.
        builder.argument(ScrollPosition) { type = NavType.IntType; defaultValue = 0 }
    }
}
