/*
 * Holds the bottom navigation settings and callbacks of a study plan wizard step and, when invoked
 * from composition, passes them unchanged to StudyPlanWizardBottomNav.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import androidx.compose.runtime.Composable
import org.valnoria.media.ui.compose.StudyPlanWizardBottomNav

class StudyPlanWizardBottomNavContent(
    private val previousButtonVisible: Boolean,
    private val nextButtonEnabled: Boolean,
    private val backText: String,
    private val nextText: String,
    private val nextButtonVisible: Boolean,
    private val centerProgress: Boolean,
    private val onPreviousPressed: () -> Unit,
    private val onNextPressed: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match the parameter order of
        // StudyPlanWizardBottomNav.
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
