package org.valnoria.ldssa.ux.playlist.playlist

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.slf4j.MDC

object PlaylistRoute : MDC() {

    val routeDefinition: String = "playlist/{playlistId}"

    /**
     * The id value is inserted as is, so it must fill the single playlistId segment of
     * routeDefinition.
     */
    fun createRoute(playlistId: PlaylistId): String = "playlist/${playlistId.value}"

    fun setupNav(navDestination: FragmentNavigatorDestinationBuilder) {
        navDestination.apply {
            // The argument name must equal the placeholder in routeDefinition.
            argument("playlistId") {
                type = NavType.StringType
            }
        }
    }
}
