/*
 * Defines the catalog directory navigation route: a pattern with collectionId in the path and four
 * named query arguments, plus a builder that fills those names with concrete values.
 */
package org.valnoria.ldssa.ux.catalog

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object CatalogDirectoryRoute : NavFragmentRoute() {
    /**
     * Each name becomes a placeholder pair, giving
     * rootCollection={rootCollection}&locale={locale}&scrollPosition={scrollPosition}&selectedTabIndex={selectedTabIndex}.
     */
    override val routeDefinition = NavRouteDefinition("catalogDirectory/{collectionId}?${
        arrayOf(
            "rootCollection",
            "locale",
            "scrollPosition",
            "selectedTabIndex",
        ).joinToString("&") { "$it={$it}" }
    }")

    /**
     * Routes built here always mark the collection as non-root and pass null for the tab index.
     */
    fun createRoute(
        locale: LocaleIso3,
        collectionId: CollectionId,
        scrollPosition: Int = 0,
    ) = "catalogDirectory/${collectionId.value}?${
        RouteUtil.optionalArgs(
            "rootCollection" to false,
            "locale" to locale.value,
            "scrollPosition" to scrollPosition,
            "selectedTabIndex" to null,
        )
    }"

}
