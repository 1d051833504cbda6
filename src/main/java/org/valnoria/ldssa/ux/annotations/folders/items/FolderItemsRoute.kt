package org.valnoria.ldssa.ux.annotations.folders.items

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.slf4j.MDC

object FolderItemsRoute : MDC() {
    /**
     * The path segment name must match the argument below and the "folderId" key read by
     * FolderItemsViewModel.
     */
    private val routeDefinition = NavRouteDefinition("folderItems/{folderId}")

    fun createRoute(
        folderId: FolderId
    ) = NavRoute("folderItems/${folderId.value}")

    fun getRouteDefinition() = routeDefinition

    fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("folderId") {
            type = NavType.StringType
        }
    }
}
