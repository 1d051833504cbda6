package org.valnoria.ldssa.ux.annotations.annotation

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * Opens one annotation on its own screen. Shares the destination of SingleAnnotationRoute
 * ("annotation/{annotationId}"), with no note text to highlight.
 */
object AnnotationRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = SingleAnnotationRoute.routeDefinition

    fun createRoute(annotationId: AnnotationId): NavRoute = SingleAnnotationRoute.createRoute(annotationId, null)
}
