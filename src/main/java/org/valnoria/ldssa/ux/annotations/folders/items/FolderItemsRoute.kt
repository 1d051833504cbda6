/*
 * Describes the navigation destination for one folder's items, with the folder id as a required
 * path segment. createRoute puts FolderId.value in that segment, and setupNav reads it back as a
 * string.
 */
package org.valnoria.ldssa.ux.annotations.folders.items

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object FolderItemsRoute : NavFragmentRoute() {
    /**
     * The placeholder name must match the "folderId" key in setupNav and the key that
     * FolderItemsViewModel reads from SavedStateHandle.
     */
    override val routeDefinition = NavRouteDefinition("folderItems/{folderId}")

    fun createRoute(
        folderId: FolderId
    ) = NavRoute("folderItems/${folderId.value}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("folderId") {
            type = NavType.StringType
        }
    }
}
