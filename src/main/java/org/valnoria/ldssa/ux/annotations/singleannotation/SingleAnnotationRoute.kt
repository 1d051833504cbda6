/*
 * Defines the navigation route to a single annotation screen, with the annotation id as a path
 * segment and optional highlight note text as a query argument; createRoute builds matching
 * concrete routes.
 */
package org.valnoria.ldssa.ux.annotations.singleannotation

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SingleAnnotationRoute : NavFragmentRoute() {
    /**
     * The joined query expands to "highlightNoteText={highlightNoteText}", giving the pattern
     * "annotation/{annotationId}?highlightNoteText={highlightNoteText}".
     */
    override val routeDefinition = NavRouteDefinition("annotation/{annotationId}?${arrayOf("highlightNoteText").joinToString("&") { "$it={$it}" }}")
    fun createRoute(annotationId: AnnotationId, highlightNoteText: String?): NavRoute {
        return NavRoute("annotation/${annotationId.value}?${RouteUtil.optionalArgs(
            "highlightNoteText" to highlightNoteText,
        )}")
    }

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("annotationId") {
            type = NavType.StringType
        }
        // Nullable with a null default, so routes without this query argument still match.
        argument("highlightNoteText") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }
}
