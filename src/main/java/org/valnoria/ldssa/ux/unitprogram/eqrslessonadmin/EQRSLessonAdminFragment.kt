package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Shows the elders quorum and Relief Society lesson admin screen in the main navigation graph.
 */
class EQRSLessonAdminFragment : Hilt_EQRSLessonAdminFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        EQRSLessonAdminScreen(navController)
    }
}
