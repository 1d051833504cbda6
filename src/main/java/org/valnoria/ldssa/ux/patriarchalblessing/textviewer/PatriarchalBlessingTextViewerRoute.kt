/*
 * Defines the navigation route of the blessing text viewer, with one argument carrying the
 * blessing id. routeDefinition is the pattern that navigation matches, and createRoute builds a
 * concrete route for a given id. setupNav declares the argument's type, so the value arrives as a
 * Long.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object PatriarchalBlessingTextViewerRoute : NavFragmentRoute() {

    private const val ROUTE_BASE = "patriarchalBlessingTextViewer"
    private const val ARG_PATRIARCHAL_BLESSING_ID = "patriarchalBlessingId"

    /**
     * Joining the single argument gives
     * "patriarchalBlessingTextViewer?patriarchalBlessingId={patriarchalBlessingId}", the
     * placeholder being filled from the concrete route.
     */
    override val routeDefinition = NavRouteDefinition("$ROUTE_BASE?${
        listOf(ARG_PATRIARCHAL_BLESSING_ID).joinToString(
            separator = "&",
        ) { "$it={$it}" }
    }")

    /**
     * Must use the same base and argument name as routeDefinition, or the built route will not
     * match it.
     */
    fun createRoute(patriarchalBlessingId: PatriarchalBlessingId): NavRoute = NavRoute(
        "$ROUTE_BASE?${RouteUtil.optionalArgs(ARG_PATRIARCHAL_BLESSING_ID to patriarchalBlessingId.value)}"
    )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // The Long type tells navigation to parse the query value as a Long.
        argument(ARG_PATRIARCHAL_BLESSING_ID) { type = NavType.LongType }
    }
}
