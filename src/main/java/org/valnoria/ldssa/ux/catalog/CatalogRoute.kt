package org.valnoria.ldssa.ux.catalog

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

/**
 * The full catalog of a locale: the library destination (LibraryRoute's "library?...") opened at
 * the locale's root collection. The collection id is left to the graph's default.
 */
object CatalogRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = LibraryRoute.routeDefinition

    fun createRoute(locale: LocaleIso3): NavRoute = NavRoute(
        "library?" + RouteUtil.optionalArgs(
            "rootCollection" to true,
            "locale" to locale.value,
        )
    )
}
