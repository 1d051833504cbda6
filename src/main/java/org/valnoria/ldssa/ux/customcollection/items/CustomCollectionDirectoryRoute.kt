/*
 * Declares the navigation route to one custom collection's directory screen and builds concrete
 * routes from a collection id.
 */
package org.valnoria.ldssa.ux.customcollection.items

import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object CustomCollectionDirectoryRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("customCollectionDirectory/{customCollectionId}")
    /**
     * The path must match the pattern in routeDefinition, with the placeholder replaced by the
     * id's value.
     */
    fun createRoute(customCollectionId: CustomCollectionId): NavRoute =
        NavRoute("customCollectionDirectory/${customCollectionId.value}")
}
