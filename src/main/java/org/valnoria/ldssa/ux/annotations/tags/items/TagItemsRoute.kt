/*
 * Defines the navigation route for one tag's annotations: a tagId path placeholder, declared as a
 * string argument, that createRoute fills from a TagId.
 */
package org.valnoria.ldssa.ux.annotations.tags.items

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * The annotations of one tag.
 */
object TagItemsRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("tagItems/{tagId}")

    /**
     * Must match the routeDefinition pattern; a tag id value abc gives tagItems/abc.
     */
    fun createRoute(
        tagId: TagId
    ) = NavRoute("tagItems/${tagId.value}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("tagId") {
            type = NavType.StringType
        }
    }
}
