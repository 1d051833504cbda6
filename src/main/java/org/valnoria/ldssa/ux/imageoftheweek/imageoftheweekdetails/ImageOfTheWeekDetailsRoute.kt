/*
 * Registers the image of the week details fragment destination; its one path argument,
 * imageAssetId, is a string, filled as "imageOfTheWeekDetails/" plus the id's value by
 * GetRecentImagesUiStateUseCase.onImageClick.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object ImageOfTheWeekDetailsRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("imageOfTheWeekDetails/{imageAssetId}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("imageAssetId") { type = NavType.StringType }
    }
}
