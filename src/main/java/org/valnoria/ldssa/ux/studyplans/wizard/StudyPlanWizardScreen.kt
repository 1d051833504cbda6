package org.valnoria.ldssa.ux.studyplans.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderScreen
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleScreen
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryScreen
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeScreen

@Composable
fun StudyPlanWizardScreen(
    controller: NavController,
    model: StudyPlanWizardViewModel = hiltViewModel()
) {
    val wizardUiState = model.uiState
    // Collected with the lifecycle so that back clicks see the step currently shown.
    val step by wizardUiState.currentStepFlow.collectAsStateWithLifecycle()
    MainAppScaffoldWithNavBar(
        title = "",
        onNavigationClick = {
            // In edit mode, back from any other step returns to the summary, and only back on the
            // summary closes. Outside edit mode it always closes.
            if (wizardUiState.editMode && step != StudyPlanWizardStepType.SUMMARY) {
                wizardUiState.onNavigateToStep(StudyPlanWizardStepType.SUMMARY)
            } else {
                wizardUiState.onCloseWizardClick()
            }
        },
    ) {
        StudyPlanWizardContent(controller, model, step)
    }

    HandleDialogUiState(wizardUiState.dialogUiStateFlow)
}

/**
 * Shows the screen of the current step.
 */
@Composable
fun StudyPlanWizardContent(
    controller: NavController,
    model: StudyPlanWizardViewModel,
    step: StudyPlanWizardStepType,
) {
    when (step) {
        StudyPlanWizardStepType.WELCOME -> StudyPlanWizardWelcomeScreen(controller, model)
        StudyPlanWizardStepType.SCHEDULE -> StudyPlanWizardScheduleScreen(controller, model)
        StudyPlanWizardStepType.REMINDER -> StudyPlanWizardReminderScreen(controller, model)
        StudyPlanWizardStepType.SUMMARY -> StudyPlanWizardSummaryScreen(controller, model)
    }
}
