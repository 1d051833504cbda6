package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object FeaturedStudyPlanDetailsRoute : NavFragmentRoute() {
    // Optional query arguments as name={name} placeholders
    override val routeDefinition = NavRouteDefinition("featuredStudyPlanDetails/?" + arrayOf("locale", "featuredStudyPlanId").joinToString("&") { "$it={$it}" })

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Both arguments are declared as strings, so the plan id reaches the destination unparsed
        // and without a default.
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("featuredStudyPlanId") { type = NavType.StringType }
    }
}
