/*
 * Summary step of the study plan wizard. It collects the ui state's summary, schedule, reminder
 * and editing flows into lifecycle-aware Compose states and asks the ui state to load the summary.
 * It then wraps the content in a wizard step whose buttons go back to the reminder step or finish.
 * Most collected State objects are handed down unread, so their values are read inside
 * StudyPlanWizardSummaryContent rather than here.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardStepType
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.media.ui.compose.StudyPlanWizardStep

@Suppress("ComposeModifierMissing", "ComposeParameterOrder")
@Composable
fun StudyPlanWizardSummaryScreen(
    controller: NavController,
    model: StudyPlanWizardViewModel,
) {
    // Both the screen and its content get this same ui state object, and it also keys the
    // remembered click lambdas.
    val uiState = model.uiState

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and starts
    // from each flow's current value.
    val titleState = uiState.summaryTitleFlow.collectAsStateWithLifecycle()
    val scheduleEnabledState = uiState.scheduleEnabledFlow.collectAsStateWithLifecycle()
    val schedulePrimarySummaryState =
        uiState.summarySchedulePrimaryFlow.collectAsStateWithLifecycle()
    val scheduleSecondarySummaryState =
        uiState.summaryScheduleSecondaryFlow.collectAsStateWithLifecycle()

    val reminderEnabledState = uiState.reminderEnabledFlow.collectAsStateWithLifecycle()
    val reminderPrimarySummaryState =
        uiState.summaryReminderPrimaryFlow.collectAsStateWithLifecycle()
    val reminderSecondarySummaryState =
        uiState.summaryReminderSecondaryFlow.collectAsStateWithLifecycle()

    val isOffScheduleState =
        uiState.summaryIsOffScheduleFlow.collectAsStateWithLifecycle()

    val daysAheadState = uiState.summaryDaysAheadFlow.collectAsStateWithLifecycle()
    val daysMissedState = uiState.summaryDaysMissedFlow.collectAsStateWithLifecycle()

    // Only this flow's value is read at this level, for the finish button label. Whether the back
    // button shows comes from the plain editMode property, which is not collected.
    val isEditingState = uiState.isStudyPlanEditingFlow.collectAsStateWithLifecycle()

    // invoked on every composition
    uiState.loadSummary()

    // In edit mode the back button (to the reminder step) is hidden. The finish label reads
    // "update" or "create" from the editing flow.
    StudyPlanWizardStep(
        showLeftButton = !uiState.editMode,
        rightButtonText = stringResource(if (isEditingState.value) R.string.update else R.string.create),
        onLeftButtonClick = remember(uiState) { { uiState.onNavigateToStep(StudyPlanWizardStepType.REMINDER) } },
        onRightButtonClick = remember(uiState) { { uiState.onFinishClick() } },
    ) {
        // The content receives the model and the nav controller as well as the ui state.
        StudyPlanWizardSummaryContent(
            uiState = uiState,
            model = model,
            controller = controller,
            titleState = titleState,
            daysAheadState = daysAheadState,
            daysMissedState = daysMissedState,
            isOffScheduleState = isOffScheduleState,
            schedulePrimarySummaryState = schedulePrimarySummaryState,
            scheduleSecondarySummaryState = scheduleSecondarySummaryState,
            scheduleEnabledState = scheduleEnabledState,
            reminderPrimarySummaryState = reminderPrimarySummaryState,
            reminderSecondarySummaryState = reminderSecondarySummaryState,
            reminderEnabledState = reminderEnabledState,
        )
    }
}
