/*
 * Declares the fragment route for the annotation dev info screen, whose path carries one
 * annotation id.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object AnnotationDevInfoRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("annotationInfo/{annotationId}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        // The name must match the {annotationId} placeholder in the path, and the value is read as
        // a string.
        argument("annotationId") { type = NavType.StringType }
    }
}
