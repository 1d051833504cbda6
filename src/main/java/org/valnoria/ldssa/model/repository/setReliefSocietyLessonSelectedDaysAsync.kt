/*
 * Saves the Relief Society lesson's selected days, then reschedules its alarm using the stored
 * notification time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend inline fun SettingsRepository.setReliefSocietyLessonSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.setValue(selectedDays)

    // The days are parsed from the argument itself; the time is the first value emitted by the
    // stored time preference.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.flow.first(),
        NotificationType.RELIEF_SOCIETY_MEMBER
    )
}
