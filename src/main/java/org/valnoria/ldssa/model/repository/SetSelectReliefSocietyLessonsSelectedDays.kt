/*
 * Saves the Relief Society lesson days string, then reschedules the RELIEF_SOCIETY_ADMIN alarm
 * from those days and the stored reminder time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setSelectReliefSocietyLessonsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.setValue(selectedDays)
    // Both arguments come from the same pair of preferences that the matching time setter uses, so
    // either setter produces the same alarm.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.flow.first(),
        NotificationType.RELIEF_SOCIETY_ADMIN
    )
}
