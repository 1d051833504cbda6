/*
 * Defines the navigation route for the catalog content browser fragment: a route pattern with two
 * path arguments and four optional query arguments, a builder that fills that pattern with
 * concrete values, and argument typing for the navigation graph. The argument names in
 * routeDefinition, createRoute and setupNav must stay identical, and the types declared in
 * setupNav must accept the text that createRoute writes.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.content

import org.valnoria.mobile.navigation.NavFragmentRoute
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CatalogBrowserComposeContentRoute : NavFragmentRoute() {

    /**
     * itemId and navCollectionId are path segments, so every route needs them; the four arguments
     * after "?" are optional query arguments.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "catalogBrowserComposeContentRoute/" +
            "itemId/${RouteUtil.defineArg("itemId")}/" +
            "navCollectionId/${RouteUtil.defineArg("navCollectionId")}?" +
            RouteUtil.defineOptionalArgs("locale", "browserModeType", "returnNavRouteDefinition", "playlistId")
    )

    /**
     * The browserModeType default here matches the default declared in setupNav. A null id passes
     * a null value for playlistId.
     */
    fun createRoute(
        locale: LocaleIso3,
        itemId: ItemId,
        navCollectionId: NavCollectionId,
        id: PlaylistId? = null,
        browserModeType: CatalogBrowserModeType = CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
        returnNavRouteDefinition: NavRouteDefinition,
    ) =
        "catalogBrowserComposeContentRoute/" +
            "itemId/${itemId.value}/" +
            "navCollectionId/${navCollectionId.value}?" +
            RouteUtil.optionalArgs(
                "locale" to locale.value,
                "browserModeType" to browserModeType,
                "returnNavRouteDefinition" to returnNavRouteDefinition.value,
                "playlistId" to id?.value,
            )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        val builder = this
        builder.argument("locale") { type = NavType.StringType }
        builder.argument("itemId") { type = NavType.StringType }
        // Declared as LongType, so the navCollectionId value written into the route must parse as
        // a long.
        builder.argument("navCollectionId") { type = NavType.LongType }
        builder.argument("returnNavRouteDefinition") { type = NavType.StringType }
        builder.argument("browserModeType") {
            type = NavType.EnumType(CatalogBrowserModeType::class.java)
            defaultValue = CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION
        }
        // Nullable with a null default, so a route without a playlist still matches.
        builder.argument("playlistId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }
}
