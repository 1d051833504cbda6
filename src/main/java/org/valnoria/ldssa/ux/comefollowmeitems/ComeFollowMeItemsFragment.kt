package org.valnoria.ldssa.ux.comefollowmeitems

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Shows the Come, Follow Me items screen in the main navigation graph.
 */
class ComeFollowMeItemsFragment : Hilt_ComeFollowMeItemsFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        ComeFollowMeItemsScreen(navController)
    }
}
