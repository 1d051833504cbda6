package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavRoute

object FeaturedStudyPlanDetailsRoute {
    // Optional query arguments as name={name} placeholders
    val routeDefinition: NavRoute = NavRoute("featuredStudyPlanDetails/?" + arrayOf("locale", "featuredStudyPlanId").joinToString("&") { "$it={$it}" })

    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Both arguments are declared as strings, so the plan id reaches the destination unparsed
        // and without a default.
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("featuredStudyPlanId") { type = NavType.StringType }
    }
}
