/*
 * Saves the elders quorum lessons notification time, then reschedules the ELDERS_QUORUM_ADMIN
 * alarm using the stored selected days.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend inline fun SettingsRepository.setSelectEldersQuorumLessonsNotificationTimeAsync(time: LocalTime?) {
    userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.setValue(time)

    // The days are the first value of their preference flow, parsed from the database string; the
    // passed time, possibly null, goes through unchanged.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(
            userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.flow
                .first()
        ),
        time,
        NotificationType.ELDERS_QUORUM_ADMIN
    )
}
