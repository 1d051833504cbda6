/*
 * Renders the reminder step of the study-plan wizard. It reads all state from the view model's ui
 * state and sends every user action back to it. Five state flows are collected while the lifecycle
 * is active. A checkbox turns the reminder on or off, and the time field and day area appear only
 * while it is on. When the plan has a schedule, its days are shown as text instead of an editable
 * picker. Next opens the summary step, and dialogs and navigation are handled after the step
 * content.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.DaySelection
import org.valnoria.ldssa.ui.compose.TimeClickableTextField
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardStepType
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardUiState
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.toUiString
import org.valnoria.media.ui.compose.StudyPlanWizardStep
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.listitem.transparentContainerColors
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun StudyPlanWizardReminderScreen(
    controller: NavController,
    model: StudyPlanWizardViewModel,
) {
    // Every callback and flow below comes from this one ui state object, so the screen holds no
    // state of its own beyond scroll position.
    val uiState: StudyPlanWizardUiState = model.uiState

    // Each collected value recomposes the screen when its flow emits; collection pauses while the
    // lifecycle is below STARTED.
    val reminderEnabledFlow = uiState.reminderEnabledFlow.collectAsStateWithLifecycle()
    val reminderDaySelectionFlow = uiState.reminderDaySelectionFlow.collectAsStateWithLifecycle()
    val scheduleEnabledFlow = uiState.scheduleEnabledFlow.collectAsStateWithLifecycle()
    val scheduleDaySelectionFlow = uiState.scheduleDaySelectionFlow.collectAsStateWithLifecycle()
    val reminderNextEnabledFlow = uiState.reminderNextEnabledFlow.collectAsStateWithLifecycle()

    // Called once when the screen enters composition
    LaunchedEffect(uiState) {
        // Keyed on uiState, so the load runs again only if the model hands out a different ui
        // state instance.
        uiState.loadReminder()
    }

    // In edit mode both wizard buttons are hidden; otherwise Next is enabled only while
    // reminderNextEnabledFlow is true.
    StudyPlanWizardStep(
        showLeftButton = !uiState.editMode,
        showRightButton = !uiState.editMode,
        rightButtonEnabled = reminderNextEnabledFlow.value,
        onLeftButtonClick = uiState.onReminderBackClick,
        onRightButtonClick = { uiState.onNavigateToStep(StudyPlanWizardStepType.SUMMARY) },
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.study_plan_wizard_reminder_intro),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                fontSize = MaterialTheme.typography.headlineMedium.fontSize,
                lineHeight = MaterialTheme.typography.headlineMedium.lineHeight,
            )

            // The row and the checkbox both call setReminderEnabled. The row passes the negated
            // current value, and the checkbox passes the value it reports, so either control keeps
            // them in step.
            ListItem(
                headlineContent = headlineLambda,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable(
                        onClick = { uiState.setReminderEnabled(!reminderEnabledFlow.value) },
                    ),
                trailingContent = {
                    Checkbox(
                        checked = reminderEnabledFlow.value,
                        onCheckedChange = { uiState.setReminderEnabled(it) },
                    )
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )

            // Turning the reminder off only hides the time and day controls here; nothing in this
            // screen resets them.
            if (reminderEnabledFlow.value) {
                // The field receives the flow itself rather than a collected value. A tap is
                // delegated to onReminderTimeClick, which decides how the time is picked.
                TimeClickableTextField(
                    label = stringResource(R.string.reminder_time),
                    localTimeFlow = uiState.reminderTimeFlow,
                    onClick = uiState.onReminderTimeClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                )

                // Reads the collected schedule flag, so the area switches between the two layouts
                // as soon as the schedule setting changes.
                if (scheduleEnabledFlow.value) {
                    // Show the study plan's schedule days of the weeks
                    ListItem(
                        headlineContent = supportingLambda,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        supportingContent = {
                            val fontColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .87f)
                            Text(text = scheduleDaySelectionFlow.value.toUiString(LocalContext.current, " "), color = fontColor)
                        },
                    )
                } else {
                    // Allow the user to select the days of the week for the reminder
                    DaySelection(
                        daysOfWeek = reminderDaySelectionFlow.value,
                        selectionChanged = { uiState.reminderDaysChanged(it) },
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        showDaily = true,
                    )
                }
            }
        }
    }

    // Handle dialog ui state and navigation
    HandleDialogUiState(uiState.dialogUiStateFlow)
    // Called on every composition after the content; it observes the model's navigation requests
    // and drives the NavController.
    HandleNavigation(model, controller)
}

/**
 * Kept as top-level values so the same composable lambda instance is reused on each recomposition;
 * the string is still resolved at composition time.
 */
private val headlineLambda = @Composable {
    Text(
        text = stringResource(R.string.send_me_daily_study_reminders),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Used as the headline of the schedule-days row, with the day list shown beneath it as supporting
 * content.
 */
private val supportingLambda = @Composable {
    Text(
        text = stringResource(R.string.set_reminder_for_study_plan_days),
        modifier = Modifier.fillMaxWidth(),
    )
}
