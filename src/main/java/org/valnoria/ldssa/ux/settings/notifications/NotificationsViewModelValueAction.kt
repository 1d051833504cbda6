/*
 * Writes one notification setting per call: classId picks the settings-repository setter, and the
 * untyped value is cast to the type that setter takes. Every write runs in a coroutine launched on
 * the view model's scope, so invoke returns before the write finishes. Some ids are on/off
 * toggles. Ids 8 to 20 take a picked LocalTime or a day string from the pickers in
 * NotificationsViewModelAction. A value of the wrong type for an id fails its cast inside that
 * coroutine.
 */
package org.valnoria.ldssa.ux.settings.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.model.repository.setDailyPrayerAndStudyNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setEldersQuorumLessonNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setEldersQuorumLessonSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setListModeAsync
import org.valnoria.ldssa.model.repository.setQuoteOfTheDayNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setReliefSocietyLessonNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setReliefSocietyLessonSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setSelectEldersQuorumLessonsNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setSelectEldersQuorumLessonsSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setSelectReliefSocietyLessonsNotificationTimeAsync
import org.valnoria.ldssa.model.repository.setSelectReliefSocietyLessonsSelectedDaysAsync
import org.valnoria.ldssa.model.repository.setVerseOfTheDayNotificationTimeAsync
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek

/**
 * Used both as a toggle callback with a Boolean and as a picker callback with a time or a day
 * string.
 */
public class NotificationsViewModelValueAction(
    val model: NotificationsViewModel,
    val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The setters suspend, so each write runs on the view model's scope.
        model.viewModelScope.launch { when (classId) {
            0 -> {
                // Enabling sets default days and a suggested time; disabling clears both
                val enabled = value as Boolean
                val settingsRepository = model.settingsRepository
                // Builds the days from SelectedDaysOfWeek with only monday set false explicitly,
                // so the other days take the constructor defaults. Disabling stores an empty
                // string instead. For example, true stores that day string and 10:00, while false
                // stores "" and null.
                val selectedDays = if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else ""
                val time = if (enabled) LocalTime(10, 0) else null
                // The days and the time are two separate suspending writes, days first and then
                // time, not one combined update.
                settingsRepository.setReliefSocietyLessonSelectedDaysAsync(selectedDays)
                settingsRepository.setReliefSocietyLessonNotificationTimeAsync(time)
            }
            // Single-setting toggles store only a time, and null means off. Each toggle passes its
            // own hour for the time: 7, 8, 9 or 10.
            1 -> model.settingsRepository.setQuoteOfTheDayNotificationTimeAsync(if (value as Boolean) LocalTime(8, 0) else null)
            2 -> {
                val enabled = value as Boolean
                val settingsRepository = model.settingsRepository
                val selectedDays = if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else ""
                val time = if (enabled) LocalTime(10, 0) else null
                settingsRepository.setSelectEldersQuorumLessonsSelectedDaysAsync(selectedDays)
                settingsRepository.setSelectEldersQuorumLessonsNotificationTimeAsync(time)
            }
            3 -> {
                val enabled = value as Boolean
                val settingsRepository = model.settingsRepository
                val selectedDays = if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else ""
                val time = if (enabled) LocalTime(10, 0) else null
                settingsRepository.setSelectReliefSocietyLessonsSelectedDaysAsync(selectedDays)
                settingsRepository.setSelectReliefSocietyLessonsNotificationTimeAsync(time)
            }
            // List mode is a plain Boolean setting. Ids 4, 21 and 22 all write it the same way.
            4 -> model.settingsRepository.setListModeAsync(value as Boolean)
            5 -> model.settingsRepository.setVerseOfTheDayNotificationTimeAsync(if (value as Boolean) LocalTime(9, 0) else null)
            6 -> model.settingsRepository.setDailyPrayerAndStudyNotificationTimeAsync(if (value as Boolean) LocalTime(7, 0) else null)
            7 -> {
                val enabled = value as Boolean
                val settingsRepository = model.settingsRepository
                val selectedDays = if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else ""
                val time = if (enabled) LocalTime(10, 0) else null
                settingsRepository.setEldersQuorumLessonSelectedDaysAsync(selectedDays)
                settingsRepository.setEldersQuorumLessonNotificationTimeAsync(time)
            }
            // Time results are cast to LocalTime?, so a null from the picker is accepted and
            // stored, clearing that time.
            8 -> model.settingsRepository.setEldersQuorumLessonNotificationTimeAsync(value as LocalTime?)
            9 -> model.settingsRepository.setVerseOfTheDayNotificationTimeAsync(value as LocalTime?)
            10 -> model.settingsRepository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync(value as LocalTime?)
            11 -> model.settingsRepository.setReliefSocietyLessonNotificationTimeAsync(value as LocalTime?)
            // Day results are cast to non-null String; the day pickers pass the toDbString() form
            // of the chosen days.
            12 -> model.settingsRepository.setReliefSocietyLessonSelectedDaysAsync(value as String)
            13 -> model.settingsRepository.setSelectEldersQuorumLessonsNotificationTimeAsync(value as LocalTime?)
            14 -> model.settingsRepository.setSelectReliefSocietyLessonsSelectedDaysAsync(value as String)
            15 -> model.settingsRepository.setSelectReliefSocietyLessonsNotificationTimeAsync(value as LocalTime?)
            16 -> model.settingsRepository.setQuoteOfTheDayNotificationTimeAsync(value as LocalTime?)
            17 -> model.settingsRepository.setEldersQuorumLessonSelectedDaysAsync(value as String)
            18 -> model.settingsRepository.setDailyPrayerAndStudyNotificationTimeAsync(value as LocalTime?)
            19 -> model.settingsRepository.setSelectEldersQuorumLessonsSelectedDaysAsync(value as String)
            20 -> model.settingsRepository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync(value as String)
            21 -> model.settingsRepository.setListModeAsync(value as Boolean)
            22 -> model.settingsRepository.setListModeAsync(value as Boolean)
            else -> {
                // Works the same as the other day-and-time toggles: true stores the default days
                // and 10:00, and false stores an empty day string and a null time.
                val enabled = value as Boolean
                val settingsRepository = model.settingsRepository
                val selectedDays = if (enabled) SelectedDaysOfWeek(monday = false).toDbString() else ""
                val time = if (enabled) LocalTime(10, 0) else null
                settingsRepository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync(selectedDays)
                settingsRepository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync(time)
            }
        }
    } }
}
