/*
 * Draws the summary step from state values that the caller has already collected, and sends every
 * edit and tap back through callbacks on the wizard UI state. Tapping the schedule or reminder row
 * asks that state to switch steps. Each row's switch gets its enabled state together with uiState.
 * The days line and the recalculate button appear only while isOffScheduleState is true.
 * HandleNavigation receives the same view model and controller that the step was given.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardStepType
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardUiState
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.mobile.ui.compose.material3.listitem.transparentContainerColors
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * The summary step: the plan's name, its schedule and reminder lines with their switches (a tap on
 * a line opens that step), and for a plan that is off schedule the days missed or ahead with a
 * recalculate button.
 */
@Composable
fun StudyPlanWizardSummaryContent(
    uiState: StudyPlanWizardUiState,
    model: StudyPlanWizardViewModel,
    controller: NavController,
    titleState: State<String>,
    daysAheadState: State<Int?>,
    daysMissedState: State<Int?>,
    isOffScheduleState: State<Boolean>,
    schedulePrimarySummaryState: State<String>,
    scheduleSecondarySummaryState: State<String>,
    scheduleEnabledState: State<Boolean>,
    reminderPrimarySummaryState: State<String>,
    reminderSecondarySummaryState: State<String>,
    reminderEnabledState: State<Boolean>,
) {
    // The column scrolls, so the rows and button below the name field stay reachable when they are
    // taller than the screen.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The field shows titleState and passes each edit to onSummaryTitleChanged. Its text
        // changes only when that callback updates the state behind titleState.
        OutlinedTextField(
            value = titleState.value,
            onValueChange = uiState.onSummaryTitleChanged,
            label = summaryNameText,
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
        )

        // The click modifier comes after the padding, so only the area inside the 16 dp inset
        // opens the schedule step.
        ListItem(
            headlineContent = { Text(text = schedulePrimarySummaryState.value) },
            supportingContent = { Text(text = scheduleSecondarySummaryState.value) },
            trailingContent = { StudyPlanWizardSummaryScheduleSwitch(scheduleEnabledState, uiState) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { uiState.onNavigateToStep(StudyPlanWizardStepType.SCHEDULE) },
            colors = ListItemDefaults.transparentContainerColors(),
        )

        // This row is laid out like the schedule row, but a tap opens the reminder step instead.
        ListItem(
            headlineContent = { Text(text = reminderPrimarySummaryState.value) },
            supportingContent = { Text(text = reminderSecondarySummaryState.value) },
            trailingContent = { StudyPlanWizardSummaryReminderSwitch(reminderEnabledState, uiState) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { uiState.onNavigateToStep(StudyPlanWizardStepType.REMINDER) },
            colors = ListItemDefaults.transparentContainerColors(),
        )

        if (isOffScheduleState.value) {
            // A null count reads as 0 and so produces no days line.
            val daysMissed = daysMissedState.value ?: 0
            val daysAhead = daysAheadState.value ?: 0
            // Missed days take precedence. With 3 missed and 2 ahead, only the missed line shows;
            // with both at 0, no line shows and only the button remains.
            if (daysMissed > 0) {
                // The count both picks the plural form and fills the format argument, so 1 gives
                // the singular text showing 1.
                Text(
                    text = pluralStringResource(R.plurals.study_plan_days_missed, daysMissed, daysMissed),
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                )
            } else if (daysAhead > 0) {
                Text(
                    text = pluralStringResource(R.plurals.study_plan_days_ahead, daysAhead, daysAhead),
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
                )
            }
            // The button shows whenever the plan is off schedule, even when neither count produced
            // a line.
            OutlinedButton(
                onClick = uiState.summaryRecalculateClick,
                modifier = Modifier.padding(horizontal = 32.dp),
                content = recalculateButtonContent,
            )
        }
    }

    // It sits outside the column, so it takes part in every composition of this step whatever the
    // scroll position or off-schedule branch.
    HandleNavigation(model, controller)
}
