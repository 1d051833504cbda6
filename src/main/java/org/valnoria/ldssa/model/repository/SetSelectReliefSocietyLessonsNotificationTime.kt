/*
 * Saves the Relief Society lesson reminder time, then reschedules the RELIEF_SOCIETY_ADMIN alarm
 * using the stored days and the new time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setSelectReliefSocietyLessonsNotificationTimeAsync(
    localTime: LocalTime?
) {
    userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.setValue(localTime)
    // Writing the preference before scheduling keeps storage and the alarm in step, with the time
    // taken directly from the argument rather than reread.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.flow.first()),
        localTime,
        NotificationType.RELIEF_SOCIETY_ADMIN
    )
}
