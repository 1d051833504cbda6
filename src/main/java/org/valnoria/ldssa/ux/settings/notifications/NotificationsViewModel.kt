package org.valnoria.ldssa.ux.settings.notifications

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.DaySelectionDialogUiState
import org.valnoria.ldssa.ui.activity.NavBarInfo

class NotificationsViewModel(
    internal val application: Application,
    private val languageRepository: LanguageRepository,
    internal val settingsRepository: SettingsRepository,
    internal val unitProgramRepository: UnitProgramRepository,
    ioDispatcher: CoroutineDispatcher,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * runBlocking holds the constructing thread until the device locale is chosen, so creating
     * this view model waits on that repository call.
     */
    internal val locale: LocaleIso3 = runBlocking { languageRepository.chooseDeviceLocaleIso3() }

    private val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)

    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * stateInDefault keeps the latest value, which lets the time picker read .value right away. A
     * null time means the notification is off.
     */
    internal val quoteOfTheDayNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.quoteOfTheDayNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * Enabled is not stored on its own here; it is derived only from whether a time is set. It
     * reads false until the preference first emits.
     */
    private val quoteOfTheDayEnabledFlow = quoteOfTheDayNotificationTimeFlow.mapLatest { time ->
        time != null
    }.stateInDefault(scope = viewModelScope, false)

    /**
     * ofLocalizedTime uses the JVM default locale, not the locale field. For example, 07:30
     * becomes "7:30 AM" under US English and "07:30" under German. A null time stays null.
     */
    private val quoteOfTheDayTimeStringFlow = quoteOfTheDayNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    internal val verseOfTheDayNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.verseOfTheDayNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    private val verseOfTheDayEnabledFlow = verseOfTheDayNotificationTimeFlow.mapLatest { time ->
        time != null
    }.stateInDefault(scope = viewModelScope, false)

    private val verseOfTheDayTimeStringFlow = verseOfTheDayNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    internal val dailyPrayerAndStudyNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.dailyPrayerAndGospelStudyNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    private val dailyPrayerAndStudyEnabledFlow = dailyPrayerAndStudyNotificationTimeFlow.mapLatest { time ->
        time != null
    }.stateInDefault(scope = viewModelScope, false)

    private val dailyPrayerAndStudyTimeStringFlow = dailyPrayerAndStudyNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * The null starting value separates "not loaded yet" from an empty list of units.
     */
    private val allUnitsFlow =
        unitProgramRepository.getAllUnitsFlow().stateInDefault(scope = viewModelScope, null)

    /**
     * This is null while units are still loading (allUnitsFlow is null), and also when no unit
     * matches the preferred number.
     */
    private val preferredUnitFlow =
        combine(allUnitsFlow, settingsRepository.preferredUnitNumberFlow) { units, preferredUnitNumber ->
            units?.firstOrNull { unit -> unit.unitNumber == preferredUnitNumber }
        }.stateInDefault(scope = viewModelScope, null)

    /**
     * flatMapLatest drops the availability flow of the previous unit as soon as the unit changes.
     * A null unit number is passed straight to the repository, and the value reads false until the
     * repository first emits.
     */
    private val eldersQuorumLessonAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .flatMapLatest { unitNumber -> unitProgramRepository.isEldersQuorumLessonAvailableFlow(unitNumber) }
        .stateInDefault(scope = viewModelScope, false)

    // 127: every day of the week selected
    internal val eldersQuorumLessonSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.protocols
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek(127).toDbString()
            )

    /**
     * The starting value of "" keeps eldersQuorumLessonEnabledFlow false until the stored days are
     * decoded and formatted.
     */
    private val eldersQuorumLessonSelectedDaysStringFlow =
        eldersQuorumLessonSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.fromDbString(dowDbString).daysString(application)
        }.stateInDefault(scope = viewModelScope, "")

    internal val eldersQuorumLessonNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * Both parts are needed: a time with no selected days still shows the notification as off, and
     * so do selected days with no time.
     */
    private val eldersQuorumLessonEnabledFlow =
        combine(eldersQuorumLessonSelectedDaysStringFlow, eldersQuorumLessonNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    private val eldersQuorumLessonTimeStringFlow = eldersQuorumLessonNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    private val reliefSocietyLessonAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .flatMapLatest { unitNumber -> unitProgramRepository.isReliefSocietyLessonAvailableFlow(unitNumber) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Uses the same all-days default as the elders quorum lesson days.
     */
    internal val reliefSocietyLessonSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.protocols
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek(127).toDbString()
            )

    private val reliefSocietyLessonSelectedDaysStringFlow =
        reliefSocietyLessonSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.fromDbString(dowDbString).daysString(application)
        }.stateInDefault(scope = viewModelScope, "")

    internal val reliefSocietyLessonNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * As with elders quorum, this needs both a non-blank days string and a time.
     */
    private val reliefSocietyLessonEnabledFlow =
        combine(reliefSocietyLessonSelectedDaysStringFlow, reliefSocietyLessonNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    private val reliefSocietyLessonTimeStringFlow = reliefSocietyLessonNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Reads false until the stored preference emits, so the switch may briefly show off.
     */
    private val liveEventsNotificationEnabledFlow =
        settingsRepository.userPreferenceDataSource.liveEventsNotificationEnabledPref.protocols
            .stateInDefault(scope = viewModelScope, false)

    private val featuredMessagesNotificationEnabledFlow =
        settingsRepository.userPreferenceDataSource.featuredMessagesNotificationEnabledPref.protocols
            .stateInDefault(scope = viewModelScope, false)

    /**
     * Uses the same per-unit availability pattern as the elders quorum lesson. It stays false
     * until the repository answers for the current unit.
     */
    private val selectHymnsForSacramentMeetingsAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .flatMapLatest { unitNumber -> unitProgramRepository.isSelectHymnsForSacramentMeetingsAvailableFlow(unitNumber) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Defaults to every day until the stored preference emits.
     */
    internal val selectHymnsForSacramentMeetingsSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.protocols
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek(127).toDbString()
            )

    private val selectHymnsForSacramentMeetingsSelectedDaysStringFlow =
        selectHymnsForSacramentMeetingsSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.fromDbString(dowDbString).daysString(application)
        }.stateInDefault(scope = viewModelScope, "")

    internal val selectHymnsForSacramentMeetingsNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * Enabled only when days are selected and a time is set.
     */
    private val selectHymnsForSacramentMeetingsEnabledFlow =
        combine(selectHymnsForSacramentMeetingsSelectedDaysStringFlow, selectHymnsForSacramentMeetingsNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    private val selectHymnsForSacramentMeetingsTimeStringFlow = selectHymnsForSacramentMeetingsNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Availability follows the preferred unit; the previous unit's flow is cancelled on each
     * change.
     */
    private val selectEldersQuorumLessonsAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .flatMapLatest { unitNumber -> unitProgramRepository.isSelectEldersQuorumLessonsAvailableFlow(unitNumber) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Defaults to every day until the stored preference emits.
     */
    internal val selectEldersQuorumLessonsSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.protocols
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek(127).toDbString()
            )

    private val selectEldersQuorumLessonsSelectedDaysStringFlow =
        selectEldersQuorumLessonsSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.fromDbString(dowDbString).daysString(application)
        }.stateInDefault(scope = viewModelScope, "")

    internal val selectEldersQuorumLessonsNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    private val selectEldersQuorumLessonsEnabledFlow =
        combine(selectEldersQuorumLessonsSelectedDaysStringFlow, selectEldersQuorumLessonsNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    private val selectEldersQuorumLessonsTimeStringFlow = selectEldersQuorumLessonsNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Availability follows the preferred unit; the previous unit's flow is cancelled on each
     * change.
     */
    private val selectReliefSocietyLessonsAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .flatMapLatest { unitNumber -> unitProgramRepository.isSelectReliefSocietyLessonsAvailableFlow(unitNumber) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Defaults to every day until the stored preference emits.
     */
    internal val selectReliefSocietyLessonsSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.protocols
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek(127).toDbString()
            )

    private val selectReliefSocietyLessonsSelectedDaysStringFlow =
        selectReliefSocietyLessonsSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.fromDbString(dowDbString).daysString(application)
        }.stateInDefault(scope = viewModelScope, "")

    internal val selectReliefSocietyLessonsNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * Enabled only when days are selected and a time is set.
     */
    private val selectReliefSocietyLessonsEnabledFlow =
        combine(selectReliefSocietyLessonsSelectedDaysStringFlow, selectReliefSocietyLessonsNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    private val selectReliefSocietyLessonsTimeStringFlow = selectReliefSocietyLessonsNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Reads false until the stored preference emits.
     */
    private val tipOfTheWeekEnabledFlow =
        settingsRepository.userPreferenceDataSource.tipOfTheWeekNotificationEnabledPref.protocols
            .stateInDefault(scope = viewModelScope, false)

    /**
     * This initializer reads every flow property above, so it has to stay below them; Kotlin runs
     * property initializers in declaration order, and a flow declared after this point would still
     * be null here.
     */
    val uiState = NotificationsUiState(
        navBarInfoFlow,
        dialogUiStateFlow,
        quoteOfTheDayEnabledFlow,
        quoteOfTheDayTimeStringFlow,
        verseOfTheDayEnabledFlow,
        verseOfTheDayTimeStringFlow,
        dailyPrayerAndStudyEnabledFlow,
        dailyPrayerAndStudyTimeStringFlow,
        eldersQuorumLessonAvailableFlow,
        eldersQuorumLessonEnabledFlow,
        eldersQuorumLessonSelectedDaysStringFlow,
        eldersQuorumLessonTimeStringFlow,
        reliefSocietyLessonAvailableFlow,
        reliefSocietyLessonEnabledFlow,
        reliefSocietyLessonSelectedDaysStringFlow,
        reliefSocietyLessonTimeStringFlow,
        liveEventsNotificationEnabledFlow,
        featuredMessagesNotificationEnabledFlow,
        selectHymnsForSacramentMeetingsAvailableFlow,
        selectHymnsForSacramentMeetingsEnabledFlow,
        selectHymnsForSacramentMeetingsSelectedDaysStringFlow,
        selectHymnsForSacramentMeetingsTimeStringFlow,
        selectEldersQuorumLessonsAvailableFlow,
        selectEldersQuorumLessonsEnabledFlow,
        selectEldersQuorumLessonsSelectedDaysStringFlow,
        selectEldersQuorumLessonsTimeStringFlow,
        selectReliefSocietyLessonsAvailableFlow,
        selectReliefSocietyLessonsEnabledFlow,
        selectReliefSocietyLessonsSelectedDaysStringFlow,
        selectReliefSocietyLessonsTimeStringFlow,
        tipOfTheWeekEnabledFlow,
        NotificationsViewModelAction(this, 0),
        { enabled ->
            viewModelScope.launch {
                // The switch does not change any local state. The new value reaches the screen
                // only when the preference flow emits again.
                settingsRepository.userPreferenceDataSource.setQuoteOfTheDayNotificationEnabled(enabled)
            }
        },
        {
            quoteOfTheDayNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // The picker opens only when a time is already set, because a null time
                        // skips the let block. A notification that is off gets no picker here.
                        settingsRepository.userPreferenceDataSource.setQuoteOfTheDayNotificationTime(selectedTime)
                    }
                }
            }
        },
        { enabled ->
            viewModelScope.launch {
                // The toggle only writes the preference; verseOfTheDayEnabledFlow updates from the
                // stored time.
                settingsRepository.userPreferenceDataSource.setVerseOfTheDayNotificationEnabled(enabled)
            }
        },
        {
            verseOfTheDayNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        settingsRepository.userPreferenceDataSource.setVerseOfTheDayNotificationTime(selectedTime)
                    }
                }
            }
        },
        { enabled ->
            viewModelScope.launch {
                // The toggle only writes the preference; the enabled state comes back through the
                // stored time.
                settingsRepository.userPreferenceDataSource.setDailyPrayerAndGospelStudyNotificationEnabled(enabled)
            }
        },
        {
            dailyPrayerAndStudyNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        settingsRepository.userPreferenceDataSource.setDailyPrayerAndGospelStudyNotificationTime(selectedTime)
                    }
                }
            }
        },
        { enabled ->
            viewModelScope.launch {
                // The toggle only writes the preference; enabled also depends on the selected days
                // being non-blank.
                settingsRepository.userPreferenceDataSource.setEldersQuorumLessonNotificationEnabled(enabled)
            }
        },
        {
            showDaySelectionPicker(
                SelectedDaysOfWeek.fromDbString(eldersQuorumLessonSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // Days are written back in their database string form, the same form the
                        // selected-days flow decodes.
                        settingsRepository.userPreferenceDataSource.setEldersQuorumLessonSelectedDays(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            eldersQuorumLessonNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Reached only when a time is already set for this notification.
                        settingsRepository.userPreferenceDataSource.setEldersQuorumLessonNotificationTime(selectedTime)
                    }
                }
            }
        },
        { enabled ->
            viewModelScope.launch {
                settingsRepository.userPreferenceDataSource.setReliefSocietyLessonNotificationEnabled(enabled)
            }
        },
        {
            showDaySelectionPicker(
                SelectedDaysOfWeek.fromDbString(reliefSocietyLessonSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // Stored in the same database string form that
                        // reliefSocietyLessonSelectedDaysFlow decodes.
                        settingsRepository.userPreferenceDataSource.setReliefSocietyLessonSelectedDays(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            reliefSocietyLessonNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        settingsRepository.userPreferenceDataSource.setReliefSocietyLessonNotificationTime(selectedTime)
                    }
                }
            }
        },
        NotificationsViewModelAction(this, 15),
        { enabled ->
            viewModelScope.launch {
                // The live events switch reads its state back from the preference flow, not from
                // this call.
                settingsRepository.userPreferenceDataSource.setLiveEventsNotification(enabled)
            }
        },
        { enabled ->
            viewModelScope.launch {
                settingsRepository.userPreferenceDataSource.setFeaturedMessagesNotification(enabled)
            }
        },
        NotificationsViewModelAction(this, 16),
        { enabled ->
            viewModelScope.launch {
                settingsRepository.userPreferenceDataSource.setSelectHymnsForSacramentMeetingsNotificationEnabled(enabled)
            }
        },
        {
            showDaySelectionPicker(
                SelectedDaysOfWeek.fromDbString(selectHymnsForSacramentMeetingsSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // Stored in the same database string form that the hymn days flow decodes.
                        settingsRepository.userPreferenceDataSource.setSelectHymnsForSacramentMeetingsSelectedDays(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            selectHymnsForSacramentMeetingsNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        settingsRepository.userPreferenceDataSource.setSelectHymnsForSacramentMeetingsNotificationTime(selectedTime)
                    }
                }
            }
        },
        { enabled ->
            viewModelScope.launch {
                settingsRepository.userPreferenceDataSource.setSelectEldersQuorumLessonsNotificationEnabled(enabled)
            }
        },
        {
            showDaySelectionPicker(
                SelectedDaysOfWeek.fromDbString(selectEldersQuorumLessonsSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // Stored in the same database string form that the selected-days flow
                        // decodes.
                        settingsRepository.userPreferenceDataSource.setSelectEldersQuorumLessonsSelectedDays(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            selectEldersQuorumLessonsNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        settingsRepository.userPreferenceDataSource.setSelectEldersQuorumLessonsNotificationTime(selectedTime)
                    }
                }
            }
        },
        { enabled ->
            viewModelScope.launch {
                settingsRepository.userPreferenceDataSource.setSelectReliefSocietyLessonsNotificationEnabled(enabled)
            }
        },
        {
            showDaySelectionPicker(
                SelectedDaysOfWeek.fromDbString(selectReliefSocietyLessonsSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // Stored in the same database string form that the selected-days flow
                        // decodes.
                        settingsRepository.userPreferenceDataSource.setSelectReliefSocietyLessonsSelectedDays(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            selectReliefSocietyLessonsNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        settingsRepository.userPreferenceDataSource.setSelectReliefSocietyLessonsNotificationTime(selectedTime)
                    }
                }
            }
        },
        { enabled ->
            viewModelScope.launch {
                // The tip switch reads its state back from the preference flow, not from this
                // call.
                settingsRepository.userPreferenceDataSource.setTipOfTheWeekNotification(enabled)
            }
        },
    )

    /**
     * The init block runs after uiState is built, so the units sync starts only once every flow
     * already exists. Its result reaches the screen only through allUnitsFlow.
     */
    init {
        // Uses the injected ioDispatcher rather than the scope's default, so the sync stays off the
        // caller's thread and tests can supply their own.
        viewModelScope.launch(ioDispatcher) {
            unitProgramRepository.syncUnits()
        }
    }

    /**
     * The dialog state is set inside a launched coroutine, so the dialog appears after this call
     * returns, not during it. Confirm and dismiss both clear the dialog before they run the
     * caller's callback.
     */
    internal fun showDaySelectionPicker(
        selectedDaysOfWeek: SelectedDaysOfWeek,
        onConfirm: (SelectedDaysOfWeek) -> Unit,
        onDismiss: () -> Unit = {},
        onDayToggle: (Int, Boolean) -> Unit = { _, _ -> },
    ) {
        // Launched on viewModelScope, so nothing is shown once the view model is cleared.
        viewModelScope.launch {
            dialogUiStateFlow.value = DaySelectionDialogUiState(
                selectedDaysOfWeek = selectedDaysOfWeek,
                onConfirm = { selectedDays ->
                    dialogUiStateFlow.value = null
                    onConfirm(selectedDays)
                },
                onDismiss = {
                    dialogUiStateFlow.value = null
                    onDismiss()
                },
                onDayToggle = onDayToggle,
            )
        }
    }

    /**
     * Replaces whatever dialog is showing. Confirm clears the dialog before it forwards the time,
     * so a callback that opens a new dialog is not overwritten by the clear. The other two
     * callbacks only close the dialog and save nothing.
     */
    fun showTimePicker(time: LocalTime, onTimeSelected: (LocalTime) -> Unit) {
        dialogUiStateFlow.value = TimePickerDialogUiState(
            time,
            { selectedTime ->
                dialogUiStateFlow.value = null
                onTimeSelected(selectedTime)
            },
            { dialogUiStateFlow.value = null },
            { dialogUiStateFlow.value = null },
        )
    }
}
