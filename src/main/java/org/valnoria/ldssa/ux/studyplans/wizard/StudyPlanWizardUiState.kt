package org.valnoria.ldssa.ux.studyplans.wizard

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Holds every page's state as read-only StateFlows plus the callbacks that change it, so the UI
 * reads current values and reports events without owning any logic. Only editMode is a plain
 * value, fixed for the life of this instance; everything else can change while the wizard is open.
 * Because the fields are flow and function objects, the data-class equals() and copy() see the
 * same instance when only emitted values change. Several flows are nullable, such as
 * scheduleEndDateFlow, so collectors must handle null as a state of its own.
 */
data class StudyPlanWizardUiState(
    // Properties
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val currentStepFlow: StateFlow<StudyPlanWizardStepType>,
    val showReminderFlow: StateFlow<Boolean>,
    val localeFlow: StateFlow<String?>,
    val itemIdFlow: StateFlow<ItemId?>,
    val studyPlanIdFlow: StateFlow<StudyPlanId?>,
    val isStudyPlanEditingFlow: StateFlow<Boolean>,
    val studyPlanHasItemIdFlow: StateFlow<Boolean>,
    val editMode: Boolean,

    // Welcome page
    val welcomeSelectedContentTitleFlow: StateFlow<String>,

    // Schedule page
    val scheduleEnabledFlow: StateFlow<Boolean>,
    val scheduleCanBeShownFlow: StateFlow<Boolean>,
    val scheduleAllowStartDateChangesFlow: StateFlow<Boolean>,
    val scheduleAllowScheduleEnabledChangesFlow: StateFlow<Boolean>,
    val scheduleDaySelectionFlow: StateFlow<SelectedDaysOfWeek>,
    val scheduleStartDateFlow: StateFlow<LocalDate?>,
    val scheduleStartDateErrorFlow: StateFlow<Int?>,
    val scheduleEndDateFlow: StateFlow<LocalDate?>,
    val scheduleEndDateErrorFlow: StateFlow<Int?>,
    val scheduleAllowSplitChaptersFlow: StateFlow<Boolean>,
    val scheduleEstimateFlow: StateFlow<Int?>,
    val scheduleNextEnabledFlow: StateFlow<Boolean>,

    // Reminder page
    val reminderEnabledFlow: StateFlow<Boolean>,
    val reminderTimeFlow: StateFlow<LocalTime>,
    val reminderDaySelectionFlow: StateFlow<SelectedDaysOfWeek>,
    val reminderSummaryFlow: StateFlow<String>,
    val reminderNextEnabledFlow: StateFlow<Boolean>,

    // Summary page
    val summaryTitleFlow: StateFlow<String>,
    val summarySchedulePrimaryFlow: StateFlow<String>,
    val summaryScheduleSecondaryFlow: StateFlow<String>,
    val summaryReminderPrimaryFlow: StateFlow<String>,
    val summaryReminderSecondaryFlow: StateFlow<String>,
    val summaryIsOffScheduleFlow: StateFlow<Boolean>,
    val summaryDaysMissedFlow: StateFlow<Int?>,
    val summaryDaysAheadFlow: StateFlow<Int?>,

    // Actions
    val onSelectContentClick: () -> Unit,
    val loadSchedule: () -> Unit,
    val setScheduleEnabled: (Boolean) -> Unit,
    val scheduleSwitchCheckedChanged: (Boolean) -> Unit,
    val scheduleDaysChanged: (SelectedDaysOfWeek) -> Unit,
    val onScheduleStartDateClick: () -> Unit,
    val onScheduleEndDateClick: () -> Unit,
    val onScheduleStartDateChanged: (LocalDate) -> Unit,
    val onScheduleEndDateChanged: (LocalDate) -> Unit,
    val scheduleAllowSplitChaptersClick: (Boolean) -> Unit,
    val loadReminder: () -> Unit,
    val setReminderEnabled: (Boolean) -> Unit,
    val reminderSwitchCheckedChanged: (Boolean) -> Unit,
    val reminderDaysChanged: (SelectedDaysOfWeek) -> Unit,
    val onReminderTimeClick: () -> Unit,
    val loadSummary: () -> Unit,
    val onSummaryTitleChanged: (String) -> Unit,
    val summaryScheduleSwitchClick: (Boolean) -> Unit,
    val summaryReminderSwitchClick: (Boolean) -> Unit,
    val summaryRecalculateClick: () -> Unit,
    val onReminderBackClick: () -> Unit,
    val onNavigateToStep: (StudyPlanWizardStepType) -> Unit,
    val onFinishClick: () -> Unit,
    val onCloseWizardClick: () -> Unit,
    val saveReminderTime: (LocalTime) -> Unit,
) {
    // Set by the welcome step's summary switches.
    var includeActivityContent: Boolean = false
    var includeDevotional: Boolean = false
    var includePersonalStudy: Boolean = false
}
