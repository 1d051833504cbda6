/*
 * Defines the reorder route for one tag: tagId is a path argument and scrollPosition an optional
 * query argument that defaults to 0 when absent.
 */
package org.valnoria.ldssa.ux.annotations.tags.items.reorder

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

/**
 * Reordering the annotations of one tag, opened at the given scroll position.
 */
object TagItemsReorderRoute : NavFragmentRoute() {
    /**
     * The joinToString gives scrollPosition={scrollPosition}, so the pattern is
     * tagItemsReorder/{tagId}?scrollPosition={scrollPosition}.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition("tagItemsReorder/{tagId}?${arrayOf("scrollPosition").joinToString("&") { "$it={$it}" }}")

    /**
     * The query must name scrollPosition to match the pattern; TagItemsReorderViewModel reads it
     * from its saved state.
     */
    fun createRoute(tagId: TagId, scrollPosition: Int): NavRoute =
        NavRoute("tagItemsReorder/${tagId.value}?${RouteUtil.optionalArgs("scrollPosition" to scrollPosition)}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("tagId") { type = NavType.StringType }
        argument("scrollPosition") {
            type = NavType.IntType
            defaultValue = 0
        }
    }
}
