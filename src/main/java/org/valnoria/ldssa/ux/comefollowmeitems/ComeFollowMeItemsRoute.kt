/*
 * Describes one fragment navigation destination, with a route template that has two optional query
 * arguments, a builder for concrete routes, and a declaration of both arguments as strings.
 * createRoute, routeDefinition and setupNav must use the same argument names, or the values will
 * not fill the template.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object ComeFollowMeItemsRoute : NavFragmentRoute() {

    /**
     * Shared by the template and by createRoute, so both use the same path.
     */
    private const val ComeFollowMeItemsRouteName = "comeFollowMeItems"

    // Optional query arguments joined with '&', e.g. locale={locale}&cfmItemId={cfmItemId}
    override val routeDefinition = NavRouteDefinition(ComeFollowMeItemsRouteName + "?" + arrayOf("locale", "cfmItemId").joinToString("&") { "$it={$it}" })

    fun createRoute(
        cfmItemId: ItemId,
        locale: LocaleIso3,
    ): String {
        // Unwraps both typed values and pairs them with the argument names used in
        // routeDefinition.
        return ComeFollowMeItemsRouteName + "?" + RouteUtil.optionalArgs(
            "locale" to locale.value,
            "cfmItemId" to cfmItemId.value
        )
    }

    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        // Registered under the template's names, so they can be read back from the query.
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("cfmItemId") { type = NavType.StringType }
    }
}
