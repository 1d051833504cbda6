/*
 * Declares the navigation route for the custom collection screen. The pattern takes the collection
 * id as a path segment and browserModeType as a query argument. setupNav registers the type of
 * each argument on the fragment destination.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.mobile.navigation.NavRoute

object CatalogBrowserComposeCustomCollectionRoute : NavFragmentRoute() {
    // Required path argument followed by the optional query arguments
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "catalogBrowserComposeCustomCollection/{customCollectionId}?" +
            arrayOf("browserModeType").joinToString("&") { "$it={$it}" }
    )

    /**
     * Argument names here must match the placeholders in routeDefinition, and the view model reads
     * them by the same keys.
     */
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        val builder = this
        builder.argument("customCollectionId") {
            type = NavType.StringType
        }
        builder.argument("browserModeType") {
            type = NavType.EnumType(CatalogBrowserModeType::class.java)
            // A link that leaves out browserModeType opens in item selection mode, which is also
            // the fallback the view model uses.
            defaultValue = CatalogBrowserModeType.CATALOG_ITEM_SELECTION
        }
    }
}
