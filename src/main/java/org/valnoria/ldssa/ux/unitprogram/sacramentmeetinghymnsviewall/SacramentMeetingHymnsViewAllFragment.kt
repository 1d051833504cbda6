package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Shows the screen that lists every week's sacrament meeting hymns in the main navigation graph.
 */
class SacramentMeetingHymnsViewAllFragment : Hilt_SacramentMeetingHymnsViewAllFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        SacramentMeetingHymnsViewAllScreen(navController)
    }
}
