/*
 * Defines the navigation route to the tags screen, which takes an ISO3 locale as a query argument.
 * The pattern, the route builder and the argument declaration all use the same key, so they stay
 * in step.
 */
package org.valnoria.ldssa.ux.annotations.tags

import org.valnoria.mobile.navigation.NavRouteDefinition

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil

object TagsRoute : NavFragmentRoute() {
    // Route pattern with an optional "{name}" placeholder for each query argument
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition("tags/?${arrayOf(localeArg).joinToString("&") { "$it={$it}" }}")

    /**
     * Builds the concrete navigation path, passing the raw locale value under the same key as the
     * pattern's placeholder.
     */
    fun createRoute(localeIso3: LocaleIso3) = NavRoute("tags/?${
        RouteUtil.optionalArgs(
            localeArg to localeIso3.value
        )
    }")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Declares the placeholder's type as a string, so the destination reads the locale back as
        // text.
        argument(localeArg) {
            type = NavType.StringType
        }
    }
}

/**
 * Renaming this key changes the pattern, the builder and the argument declaration together.
 */
private const val localeArg = "locale"
