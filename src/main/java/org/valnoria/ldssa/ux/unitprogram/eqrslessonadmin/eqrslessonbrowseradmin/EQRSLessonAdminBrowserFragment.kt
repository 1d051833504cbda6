package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Shows the lesson browser of the elders quorum and Relief Society lesson admin screen in the main
 * navigation graph.
 */
class EQRSLessonAdminBrowserFragment : Hilt_EQRSLessonAdminBrowserFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        EQRSLessonAdminBrowserScreen(navController)
    }
}
