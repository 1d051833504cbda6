/*
 * Opens the screen that shows an annotation's JSON. It reuses AnnotationDevInfoRoute's definition,
 * so both routes open the same destination, while createRoute builds the path from the id's value.
 */
package org.valnoria.ldssa.ux.annotations.annotationjson

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoRoute
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * Shows an annotation's JSON (dev mode only). Shares the destination of AnnotationDevInfoRoute,
 * "annotationInfo/{annotationId}".
 */
object AnnotationJsonRoute : NavFragmentRoute() {
    override val routeDefinition: NavRouteDefinition = AnnotationDevInfoRoute.routeDefinition

    /**
     * The path is written out by hand, so it has to keep matching the pattern in the definition
     * that is shared above.
     */
    fun createRoute(annotationId: AnnotationId): NavRoute = NavRoute("annotationInfo/${annotationId.value}")
}
