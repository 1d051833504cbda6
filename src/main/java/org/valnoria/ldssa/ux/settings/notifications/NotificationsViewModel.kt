/*
 * Backs a notifications settings screen. It turns stored user preferences into display-ready state
 * and writes the user's edits back. Each reminder's preference flow is read as a state flow from
 * settingsRepository.userPreferenceDataSource. It is then mapped to an on/off flag, a short
 * localized time string and, for weekly reminders, a day-list string. Availability flags follow
 * the preferred unit picked from the units list. All of these, plus the action lambdas, go
 * positionally into NotificationsUiState. Edits launch suspend setters in viewModelScope, so the
 * screen changes only when the preference flow re-emits the stored value. One dialogUiStateFlow
 * holds the single open picker, and each picker's callbacks reset it.
 */
package org.valnoria.ldssa.ux.settings.notifications

import org.valnoria.ldssa.util.stateInDefault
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
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.setDailyPrayerAndStudyNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setEldersQuorumLessonNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setEldersQuorumLessonSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setQuoteOfTheDayNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setReliefSocietyLessonNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setReliefSocietyLessonSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setSelectEldersQuorumLessonsNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setSelectEldersQuorumLessonsSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setSelectReliefSocietyLessonsNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setSelectReliefSocietyLessonsSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setShowFeaturedMessagesNotificationsAsync
import org.valnoria.ldssa.model.repository.setShowLiveEventsNotificationsAsync
import org.valnoria.ldssa.model.repository.setTipOfTheWeekNotificationEnabledAsync
import org.valnoria.ldssa.model.repository.setVerseOfTheDayNotificationTimeAsync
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
import org.valnoria.ldssa.ux.studyplans.wizard.toUiString

/**
 * ioDispatcher is not kept as a property; the init block is its only use, where it runs the unit
 * sync.
 */
class NotificationsViewModel(
    internal val application: Application,
    private val languageRepository: LanguageRepository,
    internal val settingsRepository: SettingsRepository,
    internal val unitProgramRepository: UnitProgramRepository,
    ioDispatcher: CoroutineDispatcher,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Evaluated once while the ViewModel is built. runBlocking holds the constructing thread until
     * the repository answers, and a later change of device locale is not picked up during this
     * ViewModel's lifetime.
     */
    internal val locale: LocaleIso3 = runBlocking { languageRepository.chooseDeviceLocaleIso3() }

    /**
     * Handed to NotificationsUiState as its first argument; it starts as null.
     */
    private val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)

    /**
     * Single slot for whichever dialog is showing, with null meaning none. Setting a new dialog
     * state replaces any dialog already open, and every dialog built here sets it back to null
     * from its confirm and dismiss callbacks.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * A null stored time means this reminder is off, so the time doubles as the on/off switch. It
     * is held as a state flow so the edit action below can read .value synchronously.
     */
    internal val quoteOfTheDayNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.quoteOfTheDayNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * Traced: turning the toggle on writes 08:00, this emits true; turning it off writes null,
     * this emits false. It also reads false before the preference's first emission.
     */
    private val quoteOfTheDayEnabledFlow = quoteOfTheDayNotificationTimeFlow.mapLatest { time ->
        time != null
    }.stateInDefault(scope = viewModelScope, false)

    /**
     * The SHORT localized style uses the formatter's default locale, not the locale property
     * above; 08:00 shows as "8:00 AM" in US English and "08:00" in German. Null passes through, so
     * a disabled row gets no time text.
     */
    private val quoteOfTheDayTimeStringFlow = quoteOfTheDayNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Same null-means-off rule as the quote of the day; its toggle writes 09:00 as the starting
     * time.
     */
    internal val verseOfTheDayNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.verseOfTheDayNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * True exactly when a verse time is stored.
     */
    private val verseOfTheDayEnabledFlow = verseOfTheDayNotificationTimeFlow.mapLatest { time ->
        time != null
    }.stateInDefault(scope = viewModelScope, false)

    /**
     * Null when the verse reminder is off, otherwise the short localized time.
     */
    private val verseOfTheDayTimeStringFlow = verseOfTheDayNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Same null-means-off rule; its toggle writes 07:00 as the starting time.
     */
    internal val dailyPrayerAndStudyNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.dailyPrayerAndGospelStudyNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * True exactly when a daily prayer and study time is stored.
     */
    private val dailyPrayerAndStudyEnabledFlow = dailyPrayerAndStudyNotificationTimeFlow.mapLatest { time ->
        time != null
    }.stateInDefault(scope = viewModelScope, false)

    /**
     * Null when this reminder is off, otherwise the short localized time.
     */
    private val dailyPrayerAndStudyTimeStringFlow = dailyPrayerAndStudyNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Stays null until the repository's first emission, which keeps "not loaded yet" apart from an
     * empty list.
     */
    private val allUnitsFlow =
        unitProgramRepository.getAllUnitsFlow().stateInDefault(scope = viewModelScope, null)

    /**
     * Example: units numbered 100 and 200 with preferred number 200 give unit 200. Units still
     * null, or a preferred number that matches no unit, give null, and every availability flow
     * then reads false.
     */
    private val preferredUnitFlow =
        combine(allUnitsFlow, settingsRepository.preferredUnitNumberFlow) { units, preferredUnitNumber ->
            units?.firstOrNull { unit -> unit.unitNumber == preferredUnitNumber }
        }.stateInDefault(scope = viewModelScope, null)

    /**
     * flatMapLatest drops the availability flow of the previous unit as soon as the unit changes.
     * A missing unit number reads false, as the value does until the
     * repository first emits.
     */
    private val eldersQuorumLessonAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .transformLatest { if (it == null) emit(false) else SpecialFlatMapLatest(0, this@NotificationsViewModel)(this, it) }
        .stateInDefault(scope = viewModelScope, false)

    // No day given: toDbString stores Sunday
    internal val eldersQuorumLessonSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.flow
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek().toDbString()
            )

    /**
     * Starts as "" until the stored string is first parsed, and the matching enabled flow treats a
     * blank string as off. The day names are joined with a single space.
     */
    private val eldersQuorumLessonSelectedDaysStringFlow =
        eldersQuorumLessonSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.parseDbString(dowDbString).toUiString(application, " ")
        }.stateInDefault(scope = viewModelScope, "")

    /**
     * A null time here means the elders quorum lesson reminder is off, whatever days are stored.
     */
    internal val eldersQuorumLessonNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * Both parts are needed. Stored days with a null time give false, and so does a time with a
     * blank day string. Turning the toggle off writes "" and null, so this reads false however ""
     * parses.
     */
    private val eldersQuorumLessonEnabledFlow =
        combine(eldersQuorumLessonSelectedDaysStringFlow, eldersQuorumLessonNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    /**
     * Null when no time is stored, otherwise the short localized time.
     */
    private val eldersQuorumLessonTimeStringFlow = eldersQuorumLessonNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Same shape as the elders quorum availability flow, differing only in the first argument
     * given to SpecialFlatMapLatest. A missing unit number emits false, and transformLatest
     * cancels the previous unit's work when the unit changes.
     */
    private val reliefSocietyLessonAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .transformLatest { if (it == null) emit(false) else SpecialFlatMapLatest(1, this@NotificationsViewModel)(this, it) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Raw stored day string, read by the day picker action; the initial value is whatever an empty
     * SelectedDaysOfWeek serializes to.
     */
    internal val reliefSocietyLessonSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.flow
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek().toDbString()
            )

    /**
     * Parsed and joined with a space; starts as "".
     */
    private val reliefSocietyLessonSelectedDaysStringFlow =
        reliefSocietyLessonSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.parseDbString(dowDbString).toUiString(application, " ")
        }.stateInDefault(scope = viewModelScope, "")

    /**
     * Null time means the relief society lesson reminder is off.
     */
    internal val reliefSocietyLessonNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * True only with a non-blank day string and a stored time.
     */
    private val reliefSocietyLessonEnabledFlow =
        combine(reliefSocietyLessonSelectedDaysStringFlow, reliefSocietyLessonNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    /**
     * Null when no time is stored, otherwise the short localized time.
     */
    private val reliefSocietyLessonTimeStringFlow = reliefSocietyLessonNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * A plain stored boolean with no time or days; it reads false until the preference first
     * emits.
     */
    private val liveEventsNotificationEnabledFlow =
        settingsRepository.userPreferenceDataSource.liveEventsNotificationEnabledPref.flow
            .stateInDefault(scope = viewModelScope, false)

    /**
     * Same as the live events flag: a stored boolean, false until first read.
     */
    private val featuredMessagesNotificationEnabledFlow =
        settingsRepository.userPreferenceDataSource.featuredMessagesNotificationEnabledPref.flow
            .stateInDefault(scope = viewModelScope, false)

    /**
     * A null unit number emits false. Otherwise collectHymnsWritePermissions runs for that number,
     * and transformLatest cancels it when the preferred unit changes, so a previous unit's result
     * cannot reach the state after a switch.
     */
    private val selectHymnsForSacramentMeetingsAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .transformLatest { if (it == null) emit(false) else this@NotificationsViewModel.collectHymnsWritePermissions(this, it) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Raw stored days for the hymn selection reminder, read by the day picker action.
     */
    internal val selectHymnsForSacramentMeetingsSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.flow
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek().toDbString()
            )

    /**
     * Parsed and joined with a space; starts as "".
     */
    private val selectHymnsForSacramentMeetingsSelectedDaysStringFlow =
        selectHymnsForSacramentMeetingsSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.parseDbString(dowDbString).toUiString(application, " ")
        }.stateInDefault(scope = viewModelScope, "")

    /**
     * Null means the hymn selection reminder is off.
     */
    internal val selectHymnsForSacramentMeetingsNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * True only with a non-blank day string and a stored time.
     */
    private val selectHymnsForSacramentMeetingsEnabledFlow =
        combine(selectHymnsForSacramentMeetingsSelectedDaysStringFlow, selectHymnsForSacramentMeetingsNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    /**
     * Null when no time is stored, otherwise the short localized time.
     */
    private val selectHymnsForSacramentMeetingsTimeStringFlow = selectHymnsForSacramentMeetingsNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Same cancel-on-unit-change pattern, collecting collectEldersQuorumWritePermissions; a
     * missing unit gives false.
     */
    private val selectEldersQuorumLessonsAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .transformLatest { if (it == null) emit(false) else this@NotificationsViewModel.collectEldersQuorumWritePermissions(this, it) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Raw stored days for the elders quorum lesson selection reminder.
     */
    internal val selectEldersQuorumLessonsSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.flow
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek().toDbString()
            )

    /**
     * Parsed and joined with a space; starts as "".
     */
    private val selectEldersQuorumLessonsSelectedDaysStringFlow =
        selectEldersQuorumLessonsSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.parseDbString(dowDbString).toUiString(application, " ")
        }.stateInDefault(scope = viewModelScope, "")

    /**
     * Null means this reminder is off.
     */
    internal val selectEldersQuorumLessonsNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * True only with a non-blank day string and a stored time.
     */
    private val selectEldersQuorumLessonsEnabledFlow =
        combine(selectEldersQuorumLessonsSelectedDaysStringFlow, selectEldersQuorumLessonsNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    /**
     * Null when no time is stored, otherwise the short localized time.
     */
    private val selectEldersQuorumLessonsTimeStringFlow = selectEldersQuorumLessonsNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * Same cancel-on-unit-change pattern, collecting collectReliefSocietyWritePermissions; a
     * missing unit gives false.
     */
    private val selectReliefSocietyLessonsAvailableFlow = preferredUnitFlow
        .map { unit -> unit?.unitNumber }
        .transformLatest { if (it == null) emit(false) else this@NotificationsViewModel.collectReliefSocietyWritePermissions(this, it) }
        .stateInDefault(scope = viewModelScope, false)

    /**
     * Raw stored days for the relief society lesson selection reminder.
     */
    internal val selectReliefSocietyLessonsSelectedDaysFlow =
        settingsRepository.userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.flow
            .stateInDefault(
                scope = viewModelScope,
                SelectedDaysOfWeek().toDbString()
            )

    /**
     * Parsed and joined with a space; starts as "".
     */
    private val selectReliefSocietyLessonsSelectedDaysStringFlow =
        selectReliefSocietyLessonsSelectedDaysFlow.mapLatest { dowDbString ->
            SelectedDaysOfWeek.parseDbString(dowDbString).toUiString(application, " ")
        }.stateInDefault(scope = viewModelScope, "")

    /**
     * Null means this reminder is off.
     */
    internal val selectReliefSocietyLessonsNotificationTimeFlow =
        settingsRepository.userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.flow
            .stateInDefault(scope = viewModelScope, null)

    /**
     * True only with a non-blank day string and a stored time.
     */
    private val selectReliefSocietyLessonsEnabledFlow =
        combine(selectReliefSocietyLessonsSelectedDaysStringFlow, selectReliefSocietyLessonsNotificationTimeFlow) { dowString, time ->
            dowString.isNotBlank() && time != null
        }.stateInDefault(scope = viewModelScope, false)

    /**
     * Null when no time is stored, otherwise the short localized time.
     */
    private val selectReliefSocietyLessonsTimeStringFlow = selectReliefSocietyLessonsNotificationTimeFlow.mapLatest { time ->
        time?.toJavaLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }.stateInDefault(scope = viewModelScope, null)

    /**
     * A stored boolean, false until first read.
     */
    private val tipOfTheWeekEnabledFlow =
        settingsRepository.userPreferenceDataSource.tipOfTheWeekNotificationEnabledPref.flow
            .stateInDefault(scope = viewModelScope, false)

    /**
     * Every argument is positional, so the order here must follow NotificationsUiState's parameter
     * list exactly. Swapping two flows of the same type, or two lambdas of the same shape, would
     * still compile but wire the wrong row.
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
        { enabled: Boolean ->
            viewModelScope.launch {
                // Turning the toggle on always writes the fixed 08:00 rather than an earlier time.
                // Turning it off writes null, which both disables the reminder and discards the
                // time.
                settingsRepository.setQuoteOfTheDayNotificationTimeAsync(if (enabled) LocalTime(8, 0) else null)
            }
        },
        {
            // With no stored time (reminder off), tapping does nothing; otherwise the picker opens
            // preset to the current time.
            quoteOfTheDayNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Only the confirmed time is saved; the row updates when the preference
                        // flow emits it.
                        settingsRepository.setQuoteOfTheDayNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // The default on time here is 09:00; off writes null.
                settingsRepository.setVerseOfTheDayNotificationTimeAsync(if (enabled) LocalTime(9, 0) else null)
            }
        },
        {
            // No-op while the verse reminder is off.
            verseOfTheDayNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Saves the confirmed verse time.
                        settingsRepository.setVerseOfTheDayNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // The default on time here is 07:00; off writes null.
                settingsRepository.setDailyPrayerAndStudyNotificationTimeAsync(if (enabled) LocalTime(7, 0) else null)
            }
        },
        {
            // No-op while this reminder is off.
            dailyPrayerAndStudyNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Saves the confirmed daily prayer and study time.
                        settingsRepository.setDailyPrayerAndStudyNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // Days are written before the time within one coroutine. The enabled flow can
                // therefore see the new days while the time is still null, and stays false until
                // the time write lands. Turning it off stores "" for the days.
                settingsRepository.setEldersQuorumLessonSelectedDaysAsync(if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else "")
                // 10:00 is the starting time used by every weekly reminder toggle in this class.
                settingsRepository.setEldersQuorumLessonNotificationTimeAsync(if (enabled) LocalTime(10, 0) else null)
            }
        },
        {
            // Unlike the time edit, this has no guard. The picker opens even while the reminder is
            // off, seeded from the stored string, and confirming writes only days, so the time
            // stays null and the row stays disabled.
            showDaySelectionPicker(
                SelectedDaysOfWeek.parseDbString(eldersQuorumLessonSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // Writes the days alone; the stored time is left as it is.
                        settingsRepository.setEldersQuorumLessonSelectedDaysAsync(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            // No-op while no time is stored.
            eldersQuorumLessonNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Saves the confirmed elders quorum lesson time.
                        settingsRepository.setEldersQuorumLessonNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // Same two-step write as the elders quorum toggle: days first, then time.
                settingsRepository.setReliefSocietyLessonSelectedDaysAsync(if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else "")
                // Starting time 10:00 on, null off.
                settingsRepository.setReliefSocietyLessonNotificationTimeAsync(if (enabled) LocalTime(10, 0) else null)
            }
        },
        {
            // Opens even when the reminder is off; confirming stores only the days.
            showDaySelectionPicker(
                SelectedDaysOfWeek.parseDbString(reliefSocietyLessonSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // The time preference is not touched here.
                        settingsRepository.setReliefSocietyLessonSelectedDaysAsync(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            // No-op while no time is stored.
            reliefSocietyLessonNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Saves the confirmed relief society lesson time.
                        settingsRepository.setReliefSocietyLessonNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        NotificationsViewModelAction(this, 15),
        { enabled: Boolean ->
            viewModelScope.launch {
                // The boolean is written directly; no dialog is involved.
                settingsRepository.setShowLiveEventsNotificationsAsync(enabled)
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // The boolean is written directly; no dialog is involved.
                settingsRepository.setShowFeaturedMessagesNotificationsAsync(enabled)
            }
        },
        NotificationsViewModelAction(this, 16),
        { enabled: Boolean ->
            viewModelScope.launch {
                // Days first, then time, as in the other weekly toggles; "" and null when turning
                // off.
                settingsRepository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync(if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else "")
                // Starting time 10:00 on, null off.
                settingsRepository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync(if (enabled) LocalTime(10, 0) else null)
            }
        },
        {
            // Opens regardless of the toggle; confirming stores only the days.
            showDaySelectionPicker(
                SelectedDaysOfWeek.parseDbString(selectHymnsForSacramentMeetingsSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // The time preference is not touched here.
                        settingsRepository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            // No-op while no time is stored.
            selectHymnsForSacramentMeetingsNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Saves the confirmed hymn selection time.
                        settingsRepository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // Days first, then time; "" and null when turning off.
                settingsRepository.setSelectEldersQuorumLessonsSelectedDaysAsync(if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else "")
                // Starting time 10:00 on, null off.
                settingsRepository.setSelectEldersQuorumLessonsNotificationTimeAsync(if (enabled) LocalTime(10, 0) else null)
            }
        },
        {
            // Opens regardless of the toggle; confirming stores only the days.
            showDaySelectionPicker(
                SelectedDaysOfWeek.parseDbString(selectEldersQuorumLessonsSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // The time preference is not touched here.
                        settingsRepository.setSelectEldersQuorumLessonsSelectedDaysAsync(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            // No-op while no time is stored.
            selectEldersQuorumLessonsNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Saves the confirmed time.
                        settingsRepository.setSelectEldersQuorumLessonsNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // Days first, then time; "" and null when turning off.
                settingsRepository.setSelectReliefSocietyLessonsSelectedDaysAsync(if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else "")
                // Starting time 10:00 on, null off.
                settingsRepository.setSelectReliefSocietyLessonsNotificationTimeAsync(if (enabled) LocalTime(10, 0) else null)
            }
        },
        {
            // Opens regardless of the toggle; confirming stores only the days.
            showDaySelectionPicker(
                SelectedDaysOfWeek.parseDbString(selectReliefSocietyLessonsSelectedDaysFlow.value),
                onConfirm = { selectedDaysOfWeek ->
                    viewModelScope.launch {
                        // The time preference is not touched here.
                        settingsRepository.setSelectReliefSocietyLessonsSelectedDaysAsync(selectedDaysOfWeek.toDbString())
                    }
                },
            )
        },
        {
            // No-op while no time is stored.
            selectReliefSocietyLessonsNotificationTimeFlow.value?.let { time ->
                showTimePicker(time) { selectedTime ->
                    viewModelScope.launch {
                        // Saves the confirmed time.
                        settingsRepository.setSelectReliefSocietyLessonsNotificationTimeAsync(selectedTime)
                    }
                }
            }
        },
        { enabled: Boolean ->
            viewModelScope.launch {
                // The boolean is written directly.
                settingsRepository.setTipOfTheWeekNotificationEnabledAsync(enabled)
            }
        },
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every flow and
     * uiState above already exist when the sync starts.
     */
    init {
        // Uses the injected ioDispatcher rather than the scope's default, so the sync stays off the
        // caller's thread and tests can supply their own.
        viewModelScope.launch(ioDispatcher) {
            // Launched in viewModelScope, so the sync is cancelled when the ViewModel is cleared.
            unitProgramRepository.syncUnits()
        }
    }

    /**
     * Sets the dialog inside a viewModelScope coroutine, so when it appears depends on that
     * scope's dispatcher, whereas showTimePicker sets its dialog directly on the calling thread.
     * onDismiss defaults to doing nothing, and no caller in this class passes one.
     */
    internal fun showDaySelectionPicker(
        selectedDaysOfWeek: SelectedDaysOfWeek,
        onConfirm: (SelectedDaysOfWeek) -> Unit,
        onDismiss: () -> Unit = {},
    ) {
        // Runs as a coroutine tied to the ViewModel, so it is dropped if the ViewModel is cleared
        // before it runs.
        viewModelScope.launch {
            // Each callback clears the slot before forwarding, so a callback that opens another
            // dialog is not wiped out by the clear.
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
            )
        }
    }

    /**
     * Callers in this class pass only a non-null time, because they guard with let. Confirming
     * clears the dialog and then hands over the time. Both dismiss paths only clear it, so nothing
     * is saved.
     */
    fun showTimePicker(time: LocalTime?, onTimeSelected: (LocalTime) -> Unit) {
        // Replaces any dialog already showing, since there is only one slot.
        dialogUiStateFlow.value = TimePickerDialogUiState(
            localTime = time,
            onConfirm = { selectedTime ->
                dialogUiStateFlow.value = null
                onTimeSelected(selectedTime)
            },
            onDismiss = { dialogUiStateFlow.value = null },
            onDismissRequest = { dialogUiStateFlow.value = null },
        )
    }
}
