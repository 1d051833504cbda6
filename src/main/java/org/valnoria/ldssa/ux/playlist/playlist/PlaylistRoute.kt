/*
 * Fragment navigation route for one playlist. The route pattern has a playlistId placeholder,
 * createRoute fills it from a PlaylistId, and setupNav registers that argument as a string so the
 * destination can read it.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.NavFragmentRoute

object PlaylistRoute : NavFragmentRoute() {

    override val routeDefinition = NavRouteDefinition("playlist/{playlistId}")

    /**
     * Must keep the same shape as routeDefinition; e.g. an id whose value is abc gives
     * playlist/abc.
     */
    fun createRoute(playlistId: PlaylistId): String = "playlist/${playlistId.value}"

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("playlistId") {
            type = NavType.StringType
        }
    }
}
