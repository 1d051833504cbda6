package org.valnoria.ldssa.ux.studyplans.wizard

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * View model of the study plan wizard, created by the Hilt component with these dependencies. The
 * wizard's state lives in the use case's flows, which uiState exposes to the screens with their
 * callbacks. The screens navigate through it (HandleNavigation).
 */
@HiltViewModel
class StudyPlanWizardViewModel @Inject constructor(
    internal val application: Application,
    internal val studyPlanWizardUiStateUseCase: GetStudyPlanWizardUiStateUseCase,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: StudyPlanWizardUiState = studyPlanWizardUiStateUseCase(
        scope = viewModelScope,
        navigate = ::navigate,
        studyPlanId = savedStateHandle.get<String>("studyPlanId")?.let { StudyPlanId(it) },
        showReminder = savedStateHandle.get<Boolean>("showReminder") ?: false,
        editMode = savedStateHandle.get<Boolean>("editMode") ?: false,
    )

    init {
        // Content chosen before the wizard opened comes with the route.
        studyPlanWizardUiStateUseCase.localeFlow.value = savedStateHandle.get<String>("locale")
        savedStateHandle.get<String>("itemId")?.let { studyPlanWizardUiStateUseCase.itemIdFlow.value = ItemId(it) }
        // A new plan with no content yet starts on the welcome step, where the content is chosen.
        if (studyPlanWizardUiStateUseCase.itemIdFlow.value == null && studyPlanWizardUiStateUseCase.studyPlanIdFlow.value == null) {
            studyPlanWizardUiStateUseCase.currentStepFlow.value = StudyPlanWizardStepType.WELCOME
        }
    }

    /**
     * Takes the content picked for the plan (a result posted by another destination) and its title,
     * which the welcome step shows. The empty first value of the result flow changes nothing.
     */
    fun setSource(source: LocaleAndItemId?) {
        source ?: return
        studyPlanWizardUiStateUseCase.localeFlow.value = source.locale.value
        studyPlanWizardUiStateUseCase.itemIdFlow.value = source.itemId
        viewModelScope.launch {
            studyPlanWizardUiStateUseCase.welcomeSelectedContentTitleFlow.value =
                studyPlanWizardUiStateUseCase.catalogRepository.getItemTitle(source).orEmpty()
        }
    }

    // The older View wizard steps (schedule, reminder and summary fragments) read and change the
    // same use case flows through these members; none of them starts work until a step calls it.

    val isStudyPlanEditingFlow: StateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.isStudyPlanEditingFlow
    val scheduleCanBeShownFlow: StateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.scheduleCanBeShownFlow
    val scheduleEnabledFlow: StateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.scheduleEnabledFlow
    val _scheduleEnabledFlow: MutableStateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.scheduleEnabledFlow
    val scheduleAllowScheduleEnabledChangesFlow: StateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.scheduleAllowScheduleEnabledChangesFlow
    val scheduleAllowStartDateChangesFlow: StateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.scheduleAllowStartDateChangesFlow
    val scheduleDaySelectionFlow: StateFlow<SelectedDaysOfWeek> get() = studyPlanWizardUiStateUseCase.scheduleDaySelectionFlow
    val _scheduleDaySelectionFlow: MutableStateFlow<SelectedDaysOfWeek> get() = studyPlanWizardUiStateUseCase.scheduleDaySelectionFlow
    val scheduleStartDateFlow: StateFlow<LocalDate?> get() = studyPlanWizardUiStateUseCase.scheduleStartDateFlow
    val scheduleEndDateFlow: StateFlow<LocalDate?> get() = studyPlanWizardUiStateUseCase.scheduleEndDateFlow
    val _scheduleAllowSplitChaptersFlow: MutableStateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.scheduleAllowSplitChaptersFlow
    val scheduleEstimateFlow: StateFlow<Int?> get() = studyPlanWizardUiStateUseCase.scheduleEstimateFlow
    val reminderEnabledFlow: StateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.reminderEnabledFlow
    val _reminderEnabledFlow: MutableStateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.reminderEnabledFlow
    val reminderTimeFlow: StateFlow<LocalTime> get() = studyPlanWizardUiStateUseCase.reminderTimeFlow
    val reminderDaySelectionFlow: StateFlow<SelectedDaysOfWeek> get() = studyPlanWizardUiStateUseCase.reminderDaySelectionFlow
    val _reminderDaySelectionFlow: MutableStateFlow<SelectedDaysOfWeek> get() = studyPlanWizardUiStateUseCase.reminderDaySelectionFlow
    val reminderSummaryFlow: StateFlow<String> get() = studyPlanWizardUiStateUseCase.reminderSummaryFlow
    val _reminderSummaryFlow: MutableStateFlow<String> get() = studyPlanWizardUiStateUseCase.reminderSummaryFlow
    val summaryTitleFlow: StateFlow<String> get() = studyPlanWizardUiStateUseCase.summaryTitleFlow
    val summarySchedulePrimaryFlow: StateFlow<String> get() = studyPlanWizardUiStateUseCase.summarySchedulePrimaryFlow
    val summaryScheduleSecondaryFlow: StateFlow<String> get() = studyPlanWizardUiStateUseCase.summaryScheduleSecondaryFlow
    val summaryReminderPrimaryFlow: StateFlow<String> get() = studyPlanWizardUiStateUseCase.summaryReminderPrimaryFlow
    val summaryReminderSecondaryFlow: StateFlow<String> get() = studyPlanWizardUiStateUseCase.summaryReminderSecondaryFlow
    val summaryDaysAheadFlow: StateFlow<Int?> get() = studyPlanWizardUiStateUseCase.summaryDaysAheadFlow
    val summaryDaysMissedFlow: StateFlow<Int?> get() = studyPlanWizardUiStateUseCase.summaryDaysMissedFlow
    val isOffScheduleFlow: StateFlow<Boolean> get() = studyPlanWizardUiStateUseCase.isOffScheduleFlow

    /**
     * Events for the steps: the summary sends [WizardEvent]s to open the schedule or reminder
     * step. Each event is received once.
     */
    val _wizardEventChannel = Channel<Any>(Channel.UNLIMITED)
    val eventChannel: ReceiveChannel<Any> get() = _wizardEventChannel

    fun setScheduleEnabled(enabled: Boolean) = uiState.setScheduleEnabled(enabled)

    /**
     * Sets or clears one day of the schedule, keeping the others.
     */
    fun setScheduleDaySelected(dayOfWeek: DayOfWeek, selected: Boolean) {
        val days = scheduleDaySelectionFlow.value.copy()
        when (dayOfWeek) {
            DayOfWeek.MONDAY -> days.monday = selected
            DayOfWeek.TUESDAY -> days.tuesday = selected
            DayOfWeek.WEDNESDAY -> days.wednesday = selected
            DayOfWeek.THURSDAY -> days.thursday = selected
            DayOfWeek.FRIDAY -> days.friday = selected
            DayOfWeek.SATURDAY -> days.saturday = selected
            DayOfWeek.SUNDAY -> days.sunday = selected
        }
        uiState.scheduleDaysChanged(days)
    }

    fun setScheduleStartDate(date: LocalDate) = uiState.onScheduleStartDateChanged(date)

    fun setScheduleEndDate(date: LocalDate) = uiState.onScheduleEndDateChanged(date)

    fun setAllowSplitChapters(allowSplitChapters: Boolean) = uiState.scheduleAllowSplitChaptersClick(allowSplitChapters)

    fun validateScheduleNext() = studyPlanWizardUiStateUseCase.validateScheduleNext()

    fun reminderEnableClicked(enabled: Boolean) = uiState.reminderSwitchCheckedChanged(enabled)

    /**
     * A tapped day selector flips the day it names.
     */
    fun reminderDayClicked(
        monday: Boolean = false,
        tuesday: Boolean = false,
        wednesday: Boolean = false,
        thursday: Boolean = false,
        friday: Boolean = false,
        saturday: Boolean = false,
        sunday: Boolean = false,
    ) {
        val days = reminderDaySelectionFlow.value
        uiState.reminderDaysChanged(
            SelectedDaysOfWeek(
                monday = days.monday xor monday,
                tuesday = days.tuesday xor tuesday,
                wednesday = days.wednesday xor wednesday,
                thursday = days.thursday xor thursday,
                friday = days.friday xor friday,
                saturday = days.saturday xor saturday,
                sunday = days.sunday xor sunday,
            )
        )
    }

    /**
     * Like the day selection's daily box: all seven days unless every day is already set, then none.
     */
    fun dailyCheckboxClicked() {
        uiState.reminderDaysChanged(
            if (!reminderDaySelectionFlow.value.isDaily()) SelectedDaysOfWeek(true, true, true, true, true, true, true) else SelectedDaysOfWeek()
        )
    }

    fun updateReminderTime(hour: Int, minute: Int) = uiState.saveReminderTime(LocalTime(hour, minute))

    fun buildSelectedDaysString(daysOfWeek: SelectedDaysOfWeek): String = daysOfWeek.toUiString(application, " ")

    fun validateReminderNext() = studyPlanWizardUiStateUseCase.validateReminderNext()

    fun saveStudyPlan() {
        viewModelScope.launch { studyPlanWizardUiStateUseCase.saveStudyPlan() }
    }

    fun loadSummarySchedule() = studyPlanWizardUiStateUseCase.loadSummarySchedule()

    fun loadSummaryReminder() = studyPlanWizardUiStateUseCase.loadSummaryReminder()

    suspend fun emitScheduleEvent() = _wizardEventChannel.send(WizardEvent.ShowSchedule)

    suspend fun emitReminderEvent() = _wizardEventChannel.send(WizardEvent.ShowReminder)

    /**
     * Stores the plan, as the Compose wizard's finish does (a plan needs a name), then runs
     * [onFinished].
     */
    fun finishAction(onFinished: () -> Unit) {
        viewModelScope.launch {
            if (summaryTitleFlow.value.isNotBlank() && studyPlanWizardUiStateUseCase.saveStudyPlan()) onFinished()
        }
    }

    fun recalculatePlan() = uiState.summaryRecalculateClick()

    sealed class WizardEvent {
        data object ShowSchedule : WizardEvent()
        data object ShowReminder : WizardEvent()
        data object ShowSummary : WizardEvent()
    }
}
