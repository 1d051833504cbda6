package org.valnoria.ldssa.ux.link

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

/**
 * Route pattern is "link?" followed by the three argument names joined with "&". The names must
 * match the keys registered in setupNav.
 */
object LinkRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition(
        "link?" + RouteUtil.defineOptionalArgs("includeContentPlainText", "locale", "sourceSelectedText"),
    )

    // Declares the route's navigation arguments
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Boolean with a false default, so a link opened without this query parameter reads as
        // false.
        argument("includeContentPlainText") {
            type = NavType.BoolType
            defaultValue = false
        }
        // A null default is only accepted for a nullable argument, so nullable must be true
        // before the argument is built.
        argument("locale") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("sourceSelectedText") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }
}
