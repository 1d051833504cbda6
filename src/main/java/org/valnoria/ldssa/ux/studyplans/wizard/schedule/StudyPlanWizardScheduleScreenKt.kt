/*
 * Renders the schedule step of the study plan wizard: a toggle for scheduling and, when it is on,
 * day-of-week selection, start and end date fields, a split-chapters option and a chapter
 * estimate. StudyPlanWizardScheduleScreen collects the wizard UI state's flows with lifecycle
 * awareness and hands plain values and callbacks to WizardStepContent, which keeps no state of its
 * own except its scroll position. The date fields read their flows directly, while their error
 * flows of resource ids are turned into text flows by collectAsErrorTextFlow. Dialogs and
 * navigation events are handled after the step content.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.compose.DateClickableTextField
import org.valnoria.ldssa.ui.compose.DaySelection
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardStepType
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardUiState
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.media.ui.compose.StudyPlanWizardStep
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.listitem.transparentContainerColors
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun StudyPlanWizardScheduleScreen(
    controller: NavController,
    model: StudyPlanWizardViewModel,
) {
    val uiState: StudyPlanWizardUiState = model.uiState
    val enabled by uiState.scheduleEnabledFlow.collectAsStateWithLifecycle()
    val selectedDays by uiState.scheduleDaySelectionFlow.collectAsStateWithLifecycle()
    val estimate by uiState.scheduleEstimateFlow.collectAsStateWithLifecycle()
    val allowSplitChapters by uiState.scheduleAllowSplitChaptersFlow.collectAsStateWithLifecycle()
    val nextEnabled by uiState.scheduleNextEnabledFlow.collectAsStateWithLifecycle()

    // This call sits directly in the composable body, so it runs on every recomposition of this
    // screen, for example each time one of the five values collected above changes, and not only
    // on first display.
    uiState.loadSchedule()

    // In edit mode the back and next buttons are hidden, but they stay wired to the UI state.
    // Back closes the wizard; next goes on to the reminder step.
    StudyPlanWizardStep(
        showLeftButton = !uiState.editMode,
        showRightButton = !uiState.editMode,
        rightButtonEnabled = nextEnabled,
        onLeftButtonClick = uiState.onCloseWizardClick,
        onRightButtonClick = { uiState.onNavigateToStep(StudyPlanWizardStepType.REMINDER) },
    ) {
        // A null estimate is shown as zero chapters. The date flows are passed on uncollected, so
        // only the date fields recompose when dates change.
        WizardStepContent(
            enabled = enabled,
            onEnabledChange = uiState.scheduleSwitchCheckedChanged,
            week = selectedDays,
            onDaysSelected = uiState.scheduleDaysChanged,
            estimate = estimate ?: 0,
            startDateFlow = uiState.scheduleStartDateFlow,
            onStartDateClick = uiState.onScheduleStartDateClick,
            startDateErrorFlow = uiState.scheduleStartDateErrorFlow,
            endDateFlow = uiState.scheduleEndDateFlow,
            onEndDateClick = uiState.onScheduleEndDateClick,
            endDateErrorFlow = uiState.scheduleEndDateErrorFlow,
            allowSplitChapters = allowSplitChapters,
            onSplitChaptersChange = uiState.scheduleAllowSplitChaptersClick,
        )
    }

    // These are composed after the step, so dialogs from the shared dialog flow and navigation
    // events from the view model are handled while this screen is shown.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(model, controller)
}

/**
 * Every toggle here sends the negation of the value it was given, so a control only changes on
 * screen once the caller feeds back an updated value.
 */
@Composable
fun WizardStepContent(
    enabled: Boolean,
    week: SelectedDaysOfWeek,
    estimate: Int,
    allowSplitChapters: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    onDaysSelected: (SelectedDaysOfWeek) -> Unit,
    startDateFlow: StateFlow<LocalDate?>,
    onStartDateClick: () -> Unit,
    startDateErrorFlow: StateFlow<Int?>,
    endDateFlow: StateFlow<LocalDate?>,
    onEndDateClick: () -> Unit,
    endDateErrorFlow: StateFlow<Int?>,
    onSplitChaptersChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll position is remembered across recompositions, so toggling the schedule on or off
    // does not reset it.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.study_plan_wizard_schedule_intro),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            fontSize = MaterialTheme.typography.headlineMedium.fontSize,
            lineHeight = MaterialTheme.typography.headlineMedium.lineHeight,
        )

        // The row click and the checkbox both call onEnabledChange(!enabled) and ignore the value
        // the checkbox passes, so either path sends the same new value.
        ListItem(
            headlineContent = { Text(text = stringResource(R.string.study_plan_wizard_schedule_enable)) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { onEnabledChange(!enabled) },
            trailingContent = { Checkbox(checked = enabled, onCheckedChange = { onEnabledChange(!enabled) }) },
            colors = ListItemDefaults.transparentContainerColors(),
        )

        // When scheduling is off, only the intro text and the toggle remain, and the day, date,
        // split and estimate controls leave composition.
        if (enabled) {
            // With showDaily set to true, the selector is given a daily option as well as single
            // days. Each selection goes straight to onDaysSelected.
            DaySelection(
                week,
                { onDaysSelected(it) },
                Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                showDaily = true,
            )

            // The error flow is converted inside composition, so its resource id is resolved to
            // text in the current locale.
            DateClickableTextField(
                label = stringResource(R.string.study_plan_wizard_schedule_start_date),
                localDateFlow = startDateFlow,
                onClick = onStartDateClick,
                modifier = Modifier.padding(horizontal = 32.dp),
                errorStateFlow = startDateErrorFlow.collectAsErrorTextFlow(),
            )

            DateClickableTextField(
                label = stringResource(R.string.study_plan_wizard_schedule_end_date),
                localDateFlow = endDateFlow,
                onClick = onEndDateClick,
                modifier = Modifier.padding(horizontal = 32.dp),
                errorStateFlow = endDateErrorFlow.collectAsErrorTextFlow(),
            )

            // This uses the same pattern as the enable row: clicking anywhere in the row or on the
            // checkbox sends the negated current value.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .clickable { onSplitChaptersChange(!allowSplitChapters) },
            ) {
                Checkbox(checked = allowSplitChapters, onCheckedChange = { onSplitChaptersChange(!allowSplitChapters) })
                Text(text = stringResource(R.string.allow_chapters_to_be_split))
            }

            // The estimate serves both as the plural quantity and as the format argument, so in
            // English 1 picks the singular form and 12 picks the plural form with 12 filled in.
            Text(
                text = pluralStringResource(R.plurals.study_plan_reading_estimate_chapters, estimate, estimate),
                modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
            )
        }
    }
}

/**
 * The error (a string resource id) as text, for the date fields that show it.
 */
@Composable
private fun StateFlow<Int?>.collectAsErrorTextFlow(): StateFlow<String?> {
    val resId by collectAsStateWithLifecycle()
    // A null resource id gives null text, which the field treats as no error.
    val text = resId?.let { stringResource(it) }
    // The flow is remembered without keys, so the same instance is returned on every
    // recomposition, and each recomposition writes the latest text into it. For example, an id
    // that later becomes null clears the shown error.
    return remember { MutableStateFlow<String?>(null) }.apply { value = text }
}
