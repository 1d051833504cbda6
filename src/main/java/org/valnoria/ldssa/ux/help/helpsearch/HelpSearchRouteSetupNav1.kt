/*
 * Adds the help search destination to a navigation graph under the route pattern from
 * HelpSearchRoute, declaring locale as a string argument.
 */
package org.valnoria.ldssa.ux.help.helpsearch

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.setupNav() {
    val navInstance = this
    navInstance.composable(
        route = HelpSearchRoute.routeDefinition,
        arguments = listOf(
            navArgument("locale") { type = NavType.StringType },
        ),
    ) {
        // The destination content shows HelpSearchScreen with no parameters passed in from here.
        HelpSearchScreen()
    }
}
