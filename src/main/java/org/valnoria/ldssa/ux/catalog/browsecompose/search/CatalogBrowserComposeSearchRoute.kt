/*
 * Defines the navigation route for a fragment-based catalog search screen that takes five query
 * arguments. The route template declares the argument placeholders, createRoute fills in concrete
 * values for navigating there, and setupNav registers each argument's type and default. The
 * argument names must match across all three.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.mobile.navigation.NavFragmentRoute
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CatalogBrowserComposeSearchRoute : NavFragmentRoute() {
    /**
     * Each name becomes a key={key} pair joined by "&", giving
     * catalogBrowserComposeSearch?locale={locale}&collectionId={collectionId}&playlistId={playlistId}&browserModeType={browserModeType}&returnNavRouteDefinition={returnNavRouteDefinition}.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "catalogBrowserComposeSearch?" +
            listOf(
                "locale",
                "collectionId",
                "playlistId",
                "browserModeType",
                "returnNavRouteDefinition",
            )
                .joinToString("&") { "$it={$it}" }
    )

    /**
     * Uses the same prefix and argument names as the template. playlistId and browserModeType may
     * be null, and the enum is passed as is rather than through a value property.
     */
    fun createRoute(
        returnNavRouteDefinition: NavRouteDefinition,
        collectionId: CollectionId,
        locale: LocaleIso3,
        playlistId: PlaylistId?,
        browserModeType: CatalogBrowserModeType?,
    ): String =
        "catalogBrowserComposeSearch?" +
            RouteUtil.optionalArgs(
                Pair("locale", locale.value),
                Pair("collectionId", collectionId.value),
                Pair("playlistId", playlistId?.value),
                Pair("browserModeType", browserModeType),
                Pair("returnNavRouteDefinition", returnNavRouteDefinition.value),
            )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("locale") { type = NavType.StringType }
        // When collectionId is omitted from a route, it reads as 0L.
        argument("collectionId") { type = NavType.LongType; defaultValue = 0L }
        // playlistId is the only argument marked nullable, and it defaults to null.
        argument("playlistId") { type = NavType.StringType; defaultValue = null; nullable = true }
        argument("returnNavRouteDefinition") { type = NavType.StringType }
        // Parsed as the enum type; when omitted, it falls back to CATALOG_ITEM_SELECTION.
        argument("browserModeType") {
            type = NavType.EnumType(CatalogBrowserModeType::class.java)
            defaultValue = CatalogBrowserModeType.CATALOG_ITEM_SELECTION
        }
    }
}
