package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object FeaturedStudyPlansRoute : NavFragmentRoute() {
    // Optional query arguments as name={name} placeholders
    override val routeDefinition = NavRouteDefinition("featuredStudyPlans/?" + arrayOf("locale").joinToString("&") { "$it={$it}" })

    /**
     * Builds the concrete route by filling the "locale" query argument with the value of the
     * LocaleIso3.
     */
    fun createRoute(localeIso3: LocaleIso3): NavRoute = NavRoute("featuredStudyPlans/?" + RouteUtil.optionalArgs("locale" to localeIso3.value))

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Registered as a string; FeaturedStudyPlansViewModel requires it and throws if it is
        // absent.
        builder.argument("locale") { type = NavType.StringType }
    }
}
