/*
 * Declares the shared-playlist preview destination, whose path carries the share key as a string
 * argument.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object PlaylistPreviewRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("playlistPreview/{shareKey}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // The argument name must match the placeholder in the path above.
        argument("shareKey") { type = NavType.StringType }
    }
}
