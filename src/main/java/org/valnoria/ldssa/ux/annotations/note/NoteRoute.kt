/*
 * Defines the note destination's route with two optional query arguments, annotationId and
 * folderId. The route pattern and createRoute both use these same two names. setupNav declares
 * both as nullable strings that default to null, so the route still matches when either argument
 * is left out.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.RouteUtil

object NoteRoute : NavFragmentRoute() {
    /**
     * joinToString produces the pattern note?annotationId={annotationId}&folderId={folderId}.
     */
    override val routeDefinition = NavRouteDefinition("note?" + arrayOf("annotationId", "folderId")
        .joinToString("&") { "$it={$it}" })

    fun createRoute(
        annotationId: AnnotationId? = null,
        folderId: FolderId? = null,
    ): String = "note?" + RouteUtil.optionalArgs(
        "annotationId" to annotationId?.value,
        "folderId" to folderId?.value,
    )

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("annotationId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("folderId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }
}
