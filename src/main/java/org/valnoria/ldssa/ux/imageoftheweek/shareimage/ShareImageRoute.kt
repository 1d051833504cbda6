/*
 * Registers the share image fragment destination; its imageAssetId path argument is a string,
 * filled as "shareImage/" plus the id's value by
 * GetImageOfTheWeekDetailsUiStateUseCase.onShareClick.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

object ShareImageRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition("shareImage/{imageAssetId}")

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("imageAssetId") { type = NavType.StringType }
    }
}
