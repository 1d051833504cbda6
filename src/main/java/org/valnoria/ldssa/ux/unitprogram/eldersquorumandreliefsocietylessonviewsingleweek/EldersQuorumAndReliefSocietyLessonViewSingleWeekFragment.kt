package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Shows the screen that shows one week's elders quorum and Relief Society lessons in the main navigation graph.
 */
class EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment : Hilt_EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        EldersQuorumAndReliefSocietyLessonViewSingleWeekScreen(navController)
    }
}
