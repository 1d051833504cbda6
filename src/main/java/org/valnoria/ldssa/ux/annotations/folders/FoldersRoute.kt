/*
 * Describes the navigation destination for the folders screen with one string argument, "locale".
 * The route definition registers its pattern, createRoute fills that pattern from a LocaleIso3,
 * and setupNav declares the argument's type.
 */
package org.valnoria.ldssa.ux.annotations.folders

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object FoldersRoute : NavFragmentRoute() {
    /**
     * The joinToString expands to "locale={locale}", so the pattern is "folders?locale={locale}".
     * Adding a name such as "x" to the array would give "folders?locale={locale}&x={x}".
     */
    override val routeDefinition = NavRouteDefinition("folders?${arrayOf("locale").joinToString("&") { "$it={$it}" }}")

    fun createRoute(
        localeIso3: LocaleIso3
    ) = NavRoute("folders?${
        RouteUtil.optionalArgs(
            "locale" to localeIso3.value
        )
    }")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("locale") {
            type = NavType.StringType
        }
    }
}
