package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavRoute

object FeaturedStudyPlanDetailsRoute : Routeable() {
    // Optional query arguments as name={name} placeholders
    override val routeDefinition: NavRoute = NavRoute("featuredStudyPlanDetails/?" + arrayOf("locale", "featuredStudyPlanId").joinToString("&") { "$it={$it}" })

    override fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Both arguments are declared as strings, so the plan id reaches the destination unparsed
        // and without a default.
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("featuredStudyPlanId") { type = NavType.StringType }
    }
}
