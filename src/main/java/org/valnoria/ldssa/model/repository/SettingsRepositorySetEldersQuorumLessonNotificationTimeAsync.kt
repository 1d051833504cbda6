/*
 * Saves the elders quorum lesson reminder time, then rebuilds the unit program alarm by pairing
 * that time with the stored lesson days.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime

import kotlinx.coroutines.flow.first

import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setEldersQuorumLessonNotificationTimeAsync(localTime: LocalTime?) {
    userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.setValue(localTime)

    // Takes the first value emitted by the selected-days preference flow and parses it with
    // SelectedDaysOfWeek.parseDbString, so the alarm uses the saved days together with the new
    // time.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.flow.first()),
        localTime,
        NotificationType.ELDERS_QUORUM_MEMBER
    )
}
