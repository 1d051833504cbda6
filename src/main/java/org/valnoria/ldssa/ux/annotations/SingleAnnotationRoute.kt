/*
 * Describes the navigation route to a single annotation. createRoute builds a concrete path from
 * an id and optional highlight text, while routeDefinition and setupNav declare the pattern and
 * argument types that the navigation graph parses back.
 */
package org.valnoria.ldssa.ux.annotations

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object SingleAnnotationRoute : NavFragmentRoute() {
    fun createRoute(annotationId: AnnotationId, highlightNoteText: String?) = NavRoute(buildString {
        append("annotation/${annotationId.value}?")
        append(RouteUtil.optionalArgs("highlightNoteText" to highlightNoteText))
    })

    /**
     * The pattern expands to "annotation/{annotationId}?highlightNoteText={highlightNoteText}",
     * and any further names added to the list are joined with "&".
     */
    override val routeDefinition = NavRouteDefinition(
        "annotation/{annotationId}?" +
                listOf("highlightNoteText").joinToString("&") { "$it={$it}" })

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        val builder = this
        builder.argument("annotationId") { type = NavType.StringType }
        // The argument is nullable with a null default, so the route still matches when no
        // highlight text is supplied.
        builder.argument("highlightNoteText") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }
}
