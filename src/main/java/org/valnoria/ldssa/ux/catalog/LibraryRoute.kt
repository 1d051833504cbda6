package org.valnoria.ldssa.ux.catalog

import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

/**
 * The library tab: the catalog starting at a locale's root collection. Every argument is optional,
 * so "library" alone opens the root collection with the graph's defaults.
 */
object LibraryRoute {
    val routeDefinition = NavRouteDefinition("library?${
        RouteUtil.defineOptionalArgs(
            "rootCollection",
            "locale",
            "collectionId",
            "scrollPosition",
            "selectedTabIndex",
        )
    }")

    /**
     * rootCollection is always true here; the collection is the locale's root collection.
     */
    fun createRoute(
        locale: LocaleIso3,
        libraryCollectionId: CollectionId,
    ) = "library?${
        RouteUtil.optionalArgs(
            "rootCollection" to true,
            "locale" to locale.value,
            "collectionId" to libraryCollectionId.value,
        )
    }"
}
