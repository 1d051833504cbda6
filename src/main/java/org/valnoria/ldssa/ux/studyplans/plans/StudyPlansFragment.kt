/*
 * Shows the study plans Compose screen inside a Hilt-enabled fragment, passing along the
 * navigation controller it receives.
 */
package org.valnoria.ldssa.ux.studyplans.plans

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StudyPlansFragment : Hilt_StudyPlansFragment() {
    @Composable
    override fun ComposeScreen(controller: NavController) {
        StudyPlansScreen(controller = controller)
    }
}
