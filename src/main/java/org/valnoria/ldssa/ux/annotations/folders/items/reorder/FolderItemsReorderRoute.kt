/*
 * Describes the navigation destination for reordering one folder's items. It declares a required
 * string folderId path argument and an optional integer scrollPosition query argument. createRoute
 * builds concrete routes that fill that pattern.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil

object FolderItemsReorderRoute : NavFragmentRoute() {
    /**
     * The joinToString expands to "scrollPosition={scrollPosition}", so the pattern is
     * "folderItemsReorder/{folderId}?scrollPosition={scrollPosition}". Any new optional argument
     * needs to be added both here and in createRoute.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("folderItemsReorder/{folderId}?${arrayOf("scrollPosition").joinToString("&") { "$it={$it}" }}")

    /**
     * The path segment is the folder id's raw value, so it has to stay in step with the
     * "{folderId}" placeholder and its StringType argument below.
     */
    fun createRoute(folderId: FolderId, scrollPosition: Int): NavRoute =
        NavRoute("folderItemsReorder/${folderId.value}?${RouteUtil.optionalArgs("scrollPosition" to scrollPosition)}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        val builder = this
        builder.argument("folderId") { type = NavType.StringType }
        builder.argument("scrollPosition") {
            type = NavType.IntType
            // A route that omits scrollPosition opens at 0, which is the same default the view
            // model reads from saved state.
            defaultValue = 0
        }
    }
}
