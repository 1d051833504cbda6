/*
 * Saves the elders quorum lesson days as a database string, then rebuilds the unit program alarm
 * from those days and the stored reminder time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.coroutines.flow.first

import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setEldersQuorumLessonSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.setValue(selectedDays)
    // Reads the stored time only after the days are saved, so setupUnitProgramAlarm receives both
    // current values.
    val localTime = userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.flow.first()
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        localTime,
        NotificationType.ELDERS_QUORUM_MEMBER
    )
}
