/*
 * Defines the navigation route for the catalog browser fragment. The route pattern declares five
 * query arguments. createRoute turns domain values into a concrete route string, and setupNav
 * declares each argument's type, default and nullability so the navigation library can read them
 * back. The argument names must match in the pattern, createRoute and setupNav, or the values
 * won't reach the destination.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import org.valnoria.mobile.navigation.NavFragmentRoute
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CatalogBrowserComposeCatalogRoute : NavFragmentRoute() {
    /**
     * The pattern becomes
     * "catalogBrowserComposeCatalogRoute?locale={locale}&collectionId={collectionId}&browserModeType={browserModeType}&returnNavRouteDefinition={returnNavRouteDefinition}&playlistId={playlistId}".
     */
    override val routeDefinition: NavRouteDefinition =
        NavRouteDefinition(
            "catalogBrowserComposeCatalogRoute?${listOf(
                "locale",
                "collectionId",
                "browserModeType",
                "returnNavRouteDefinition",
                "playlistId",
            ).joinToString("&") { "$it={$it}" }}",
        )

    /**
     * The prefix must equal the pattern's prefix, and playlistId may be passed as null, which
     * setupNav allows for that argument.
     */
    fun createRoute(
        returnRouteDefinition: NavRouteDefinition,
        collectionId: CollectionId,
        locale: LocaleIso3,
        playlistId: PlaylistId?,
        browserModeType: CatalogBrowserModeType,
    ): String = "catalogBrowserComposeCatalogRoute?" + RouteUtil.optionalArgs(
        "locale" to locale.value,
        "collectionId" to collectionId.value,
        "browserModeType" to browserModeType,
        "returnNavRouteDefinition" to returnRouteDefinition.value,
        "playlistId" to playlistId?.value,
    )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        val builder = this
        builder.argument("locale") { type = NavType.StringType }
        // collectionId is read back as a Long, so collectionId.value must be numeric.
        builder.argument("collectionId") { type = NavType.LongType }
        builder.argument("browserModeType") {
            type = NavType.EnumType(CatalogBrowserModeType::class.java)
            // If no mode is supplied, the destination opens in CATALOG_ITEM_SELECTION mode.
            defaultValue = CatalogBrowserModeType.CATALOG_ITEM_SELECTION
        }
        builder.argument("returnNavRouteDefinition") { type = NavType.StringType }
        builder.argument("playlistId") {
            type = NavType.StringType
            // playlistId is the only argument declared nullable, with a null default.
            defaultValue = null
            nullable = true
        }
    }
}
