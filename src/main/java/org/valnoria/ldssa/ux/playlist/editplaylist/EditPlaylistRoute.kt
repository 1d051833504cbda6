/*
 * Declares the edit-playlist destination; its path carries the playlist id as one string argument.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object EditPlaylistRoute : NavFragmentRoute() {
    /**
     * Shared by the path template and the argument declaration, which keeps both names equal.
     */
    const val playlistId = "playlistId"

    override val routeDefinition = NavRouteDefinition("editPlaylist/{$playlistId}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument(playlistId) { type = NavType.StringType }
    }
}
