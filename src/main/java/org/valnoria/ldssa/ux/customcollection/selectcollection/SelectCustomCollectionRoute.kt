package org.valnoria.ldssa.ux.customcollection.selectcollection

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.mobile.navigation.ListNavType
import org.valnoria.mobile.navigation.NavRoute

object SelectCustomCollectionRoute {
    // Required item ids in the path, optional named args after "?"
    val routeDefinition: NavRoute = NavRoute(
        "selectCustomCollection/{itemIds}?" + listOf("locale").joinToString("&") { "$it={$it}" }
    )

    /**
     * Argument names here must match the {itemIds} and {locale} placeholders in routeDefinition,
     * or their values never reach SavedStateHandle.
     */
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument("locale") {
            type = NavType.StringType
        }
        builder.argument("itemIds") {
            type = ListNavType.StringListType()
        }
    }
}
