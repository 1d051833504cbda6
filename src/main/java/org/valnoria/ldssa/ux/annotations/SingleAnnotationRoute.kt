package org.valnoria.ldssa.ux.annotations

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.ux.catalog.CatalogScreenKt
import org.valnoria.mobile.navigation.RouteUtil

object SingleAnnotationRoute : CatalogScreenKt() {
    fun createRoute(annotationId: String, highlightNoteText: String?) = buildString {
        append("annotation/$annotationId?")
        append(RouteUtil.optionalArgs("highlightNoteText" to highlightNoteText))
    }

    /**
     * Must list the same argument names that createRoute fills and setupNav declares.
     */
    val routeDefinition: String =
        "annotation/{annotationId}?" +
                listOf("highlightNoteText").joinToString("&") { "$it={$it}" }

    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        builder.argument("annotationId") { type = NavType.StringType }
        builder.argument("highlightNoteText") {
            type = NavType.StringType
            // A null default lets routes built without highlightNoteText still match this
            // destination.
            defaultValue = null
            nullable = true
        }
    }
}
