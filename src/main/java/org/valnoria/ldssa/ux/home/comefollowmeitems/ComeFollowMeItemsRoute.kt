/*
 * Declares a fragment navigation destination whose route carries a locale and an item id as string
 * query arguments, and builds route strings that target it.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object ComeFollowMeItemsRoute : NavFragmentRoute() {
    // Both arguments are passed as optional query parameters
    override val routeDefinition = NavRouteDefinition("comeFollowMeItems?" + arrayOf("locale", "cfmItemId").joinToString("&") { "$it={$it}" })
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("locale") { type = NavType.StringType }
        argument("cfmItemId") { type = NavType.StringType }
    }
    /**
     * The keys passed to RouteUtil.optionalArgs must match the placeholders in routeDefinition and
     * the arguments declared in setupNav, or navigation will not fill them.
     */
    fun createRoute(
        locale: String,
        cfmItemId: String,
    ) = "comeFollowMeItems?" + RouteUtil.optionalArgs(
        "locale" to locale,
        "cfmItemId" to cfmItemId,
    )
}
