/*
 * Defines the navigation route for the content source screen as a path with itemId and subitemId
 * placeholders, and registers both as string arguments on a destination builder; the names in
 * setupNav must match the placeholders in the path.
 */
package org.valnoria.ldssa.ux.content.item.source

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

import org.valnoria.mobile.navigation.NavRoute

object ContentSourceRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("contentSource/{itemId}/subitemId/{subitemId}")

    fun setupNav(builder: NavDestinationBuilder<*>) {
        builder.argument("itemId") {
            type = NavType.StringType
        }
        builder.argument("subitemId") {
            type = NavType.StringType
        }
    }
}
