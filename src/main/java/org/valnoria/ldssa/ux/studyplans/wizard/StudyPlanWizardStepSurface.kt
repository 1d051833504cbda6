/*
 * Lays out one study plan wizard step on a Surface as a full-size column. The column's upper row
 * hosts the step's content, and StudyPlanWizardBottomNav sits below it with the stored button
 * settings and callbacks.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.media.ui.compose.StudyPlanWizardBottomNav

class StudyPlanWizardStepSurface(
    private val previousButtonVisible: Boolean,
    private val nextButtonEnabled: Boolean,
    private val backText: String,
    private val nextText: String,
    private val nextButtonVisible: Boolean,
    private val centerProgress: Boolean,
    private val onPreviousPressed: () -> Unit,
    private val onNextPressed: () -> Unit,
    private val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        Surface {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Weight 1 gives this row the height the nav bar leaves, keeping the nav bar at
                // the bottom even with short content.
                Row(
                    modifier = Modifier.weight(1F),
                ) {
                    content()
                }
                // Placed after the content row so it sits below it; arguments are positional and
                // must follow the parameter order of StudyPlanWizardBottomNav.
                StudyPlanWizardBottomNav(
                    previousButtonVisible,
                    nextButtonEnabled,
                    backText,
                    nextText,
                    nextButtonVisible,
                    centerProgress,
                    onPreviousPressed,
                    onNextPressed,
                )
            }
        }
    }
}
