/*
 * Holds the settings, callbacks and body of one study plan wizard step and, when invoked from
 * composition, forwards them positionally to StudyPlanWizardStep, which receives the content slot
 * as its last argument.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import androidx.compose.runtime.Composable
import org.valnoria.media.ui.compose.StudyPlanWizardStep

class StudyPlanWizardStepContent(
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
        // Positional arguments must keep the parameter order of StudyPlanWizardStep.
        StudyPlanWizardStep(
            previousButtonVisible,
            nextButtonEnabled,
            backText,
            nextText,
            nextButtonVisible,
            centerProgress,
            onPreviousPressed,
            onNextPressed,
            content,
        )
    }
}
