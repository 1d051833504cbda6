package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Shows the screen that lists every scheduled elders quorum and Relief Society lesson in the main navigation graph.
 */
class EldersQuorumAndReliefSocietyLessonViewAllFragment : Hilt_EldersQuorumAndReliefSocietyLessonViewAllFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        EldersQuorumAndReliefSocietyLessonViewAllScreen(navController)
    }
}
