/*
 * Registers the recent images fragment destination; its one path argument, locale, is read as a
 * string, so a route to it must carry a locale segment to match.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object RecentImagesRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("recentImages/locale/{locale}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("locale") { type = NavType.StringType }
    }
}
