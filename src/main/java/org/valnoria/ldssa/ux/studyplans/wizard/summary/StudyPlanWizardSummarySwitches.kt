/*
 * Three switches show a State<Boolean> passed in from the summary screen. Each sends toggles to
 * its own ui state handler. Because a Switch only shows checked.value, it moves only once that
 * handler's change reaches the state. Each handler lambda is remembered per ui state, so
 * recompositions reuse it.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardUiState

@Composable
fun StudyPlanWizardSummaryScheduleSwitch(
    checked: State<Boolean>,
    uiState: StudyPlanWizardUiState,
) {
    Switch(
        checked = checked.value,
        onCheckedChange = remember(uiState) { { newValue -> uiState.summaryScheduleSwitchClick(newValue) } },
    )
}

@Composable
fun StudyPlanWizardSummaryReminderEnabledSwitch(
    checked: State<Boolean>,
    uiState: StudyPlanWizardUiState,
) {
    // This switch sets the reminder flag directly through setReminderEnabled. The next switch goes
    // through summaryReminderSwitchClick.
    Switch(
        checked = checked.value,
        onCheckedChange = remember(uiState) { { newValue -> uiState.setReminderEnabled(newValue) } },
    )
}

@Composable
fun StudyPlanWizardSummaryReminderSwitch(
    checked: State<Boolean>,
    uiState: StudyPlanWizardUiState,
) {
    Switch(
        checked = checked.value,
        onCheckedChange = remember(uiState) { { newValue -> uiState.summaryReminderSwitchClick(newValue) } },
    )
}
