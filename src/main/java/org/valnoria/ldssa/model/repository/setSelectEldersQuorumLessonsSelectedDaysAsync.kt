/*
 * Saves the elders quorum lessons selected days, then reschedules the ELDERS_QUORUM_ADMIN alarm
 * with the stored notification time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend inline fun SettingsRepository.setSelectEldersQuorumLessonsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.setValue(selectedDays)

    // The days are parsed from the argument instead of being reread, and the time is the first
    // value of the stored time preference.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.flow
            .first(),
        NotificationType.ELDERS_QUORUM_ADMIN
    )
}
