package org.valnoria.ldssa.ux.annotations.tag

import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * Opens the annotations of one tag. Shares the destination of TagItemsRoute, "tagItems/{tagId}".
 */
object TagRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = TagItemsRoute.routeDefinition

    fun createRoute(tagId: TagId): NavRoute = TagItemsRoute.createRoute(tagId)
}
