/*
 * Defines how to navigate to the PDF viewer fragment, with one optional argument that carries the
 * blessing id as a long.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute

object PatriarchalBlessingPdfViewerRoute : NavFragmentRoute() {
    /**
     * With the single name, this expands to
     * patriarchalBlessingPdfViewer?patriarchalBlessingId={patriarchalBlessingId}. Any name added
     * to the array is joined to it with &.
     */
    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(
        "patriarchalBlessingPdfViewer?" + arrayOf("patriarchalBlessingId").joinToString("&") { "$it={$it}" }
    )

    fun createRoute(patriarchalBlessingId: PatriarchalBlessingId): NavRoute =
        NavRoute(
            "patriarchalBlessingPdfViewer?" +
                RouteUtil.optionalArgs("patriarchalBlessingId" to patriarchalBlessingId.value)
        )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // Because the type is LongType, the value put in the route by createRoute must parse as a
        // long.
        argument("patriarchalBlessingId") {
            type = NavType.LongType
        }
    }
}
