/*
 * Defines the navigation route to the playlists screen in three parts: a pattern listing six
 * optional query arguments, a builder that fills them from typed values, and the argument types
 * and defaults the navigator uses to read them back. The names must match across all three lists,
 * or an argument is silently dropped or left at its default.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.NavFragmentRoute

object PlaylistsRoute : NavFragmentRoute() {
    // Every argument is optional: "name={name}" joined by '&'
    override val routeDefinition = NavRouteDefinition("playlists?" + arrayOf(
        "promptUserNewPlaylist",
        "addToPlaylistMode",
        "locale",
        "itemId",
        "subitemId",
        "navCollectionId",
    ).joinToString("&") { "$it={$it}" })

    /**
     * Passes the inner value of each id, so a null id stays null, while the two flags are always
     * passed, even when false. How null pairs are written into the query is left to
     * RouteUtil.optionalArgs.
     */
    fun createRoute(
        promptUserNewPlaylist: Boolean = false,
        addToPlaylistMode: Boolean = false,
        locale: LocaleIso3? = null,
        itemId: ItemId? = null,
        subitemId: SubitemId? = null,
        navCollectionId: NavCollectionId? = null,
    ) = "playlists?" + RouteUtil.optionalArgs(
        "promptUserNewPlaylist" to promptUserNewPlaylist,
        "addToPlaylistMode" to addToPlaylistMode,
        "locale" to locale?.value,
        "itemId" to itemId?.value,
        "subitemId" to subitemId?.value,
        "navCollectionId" to navCollectionId?.value,
    )

    /**
     * Each name here must also appear in the pattern above. The defaults apply whenever a route
     * string leaves that argument out.
     */
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("promptUserNewPlaylist") { type = NavType.BoolType; defaultValue = false }
        argument("addToPlaylistMode") { type = NavType.BoolType; defaultValue = false }
        argument("locale") { type = NavType.StringType; defaultValue = null; nullable = true }
        argument("itemId") { type = NavType.StringType; defaultValue = null; nullable = true }
        argument("subitemId") { type = NavType.StringType; defaultValue = null; nullable = true }
        // This argument is not nullable, so a missing collection id arrives as -1L rather than
        // null. Any navCollectionId value passed to createRoute must therefore parse as a Long.
        argument("navCollectionId") { type = NavType.LongType; defaultValue = -1L }
    }
}
