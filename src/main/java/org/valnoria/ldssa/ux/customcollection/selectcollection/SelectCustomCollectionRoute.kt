package org.valnoria.ldssa.ux.customcollection.selectcollection

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.mobile.navigation.ListNavType
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object SelectCustomCollectionRoute : NavFragmentRoute() {
    // Required item ids in the path, optional named args after "?"
    override val routeDefinition = NavRouteDefinition(
        "selectCustomCollection/{itemIds}?" + listOf("locale").joinToString("&") { "$it={$it}" }
    )

    /**
     * Argument names here must match the {itemIds} and {locale} placeholders in routeDefinition,
     * or their values never reach SavedStateHandle.
     */
    // The builder form needs its own JVM name: NavFragmentRoute's builder extension has the same signature.
    @JvmName("setupNavArguments")
    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument("locale") {
            type = NavType.StringType
        }
        builder.argument("itemIds") {
            type = ListNavType.StringListType()
        }
    }
}
