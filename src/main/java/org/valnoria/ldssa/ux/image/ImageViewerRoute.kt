/*
 * Builds the navigation route to the image viewer. The asset id is a path segment and the title is
 * an optional query argument. The same pattern is used both to fill in a concrete route and to
 * declare the argument types the destination accepts.
 */
package org.valnoria.ldssa.ux.image

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import java.net.URLEncoder
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object ImageViewerRoute : NavFragmentRoute() {

    /**
     * The joined suffix is "title={title}", so the pattern is
     * "imageViewer/{imageAssetId}?title={title}"; each extra name in the array would add
     * "&name={name}".
     */
    override val routeDefinition = NavRouteDefinition("imageViewer/{imageAssetId}?" + arrayOf("title").joinToString("&") { "$it={$it}" })

    /**
     * The id is URL-encoded as UTF-8 so that characters such as "/" cannot split the path segment.
     */
    fun createRoute(
        imageAssetId: ImageAssetId,
        title: String?,
    ): NavRoute = NavRoute("imageViewer/${imageAssetId.value?.let { URLEncoder.encode(it, "utf-8") }}?${
        RouteUtil.optionalArgs(
            "title" to title
        )
    }")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("imageAssetId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("title") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    }
}
