package org.valnoria.mobile.navigation

import android.content.Context
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

/**
 * A destination of the navigation graph that is shown by a fragment.
 */
abstract class NavFragmentRoute {
    abstract val routeDefinition: NavRouteDefinition

    /**
     * String resource of the destination's label, if it has one.
     */
    open val labelId: Int? = null

    fun getLabel(context: Context): String? = labelId?.let { context.getString(it) }

    /**
     * Declares the destination's arguments and deep links.
     */
    open fun FragmentNavigatorDestinationBuilder.setupNav() {}
}

/**
 * A destination of the navigation graph that is shown by a composable.
 */
abstract class NavComposeRoute : NavFragmentRoute()

/**
 * A destination with no arguments: its route is its definition.
 */
open class SimpleNavFragmentRoute(route: String) : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(route)

    fun createRoute(): NavRoute = NavRoute(routeDefinition.value)
}
