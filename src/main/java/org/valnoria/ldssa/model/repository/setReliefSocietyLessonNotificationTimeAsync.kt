/*
 * Saves the Relief Society lesson notification time, then reschedules its alarm using the stored
 * selected days.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend inline fun SettingsRepository.setReliefSocietyLessonNotificationTimeAsync(time: LocalTime?) {
    userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.setValue(time)

    // The days are the first value of their preference flow, parsed from the database string; a
    // null time passes through unchanged.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(
            userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.flow
                .first()
        ),
        time,
        NotificationType.RELIEF_SOCIETY_MEMBER
    )
}
