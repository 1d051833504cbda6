/*
 * Saves the hymn-selection reminder time, then reschedules the HYMNS_ADMIN alarm by combining the
 * days already stored with the new time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync(
    localTime: LocalTime?
) {
    userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.setValue(localTime)
    // The days are parsed from the current value of the days preference, while the time is the
    // argument itself and is not read back from storage.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.flow.first()),
        localTime,
        NotificationType.HYMNS_ADMIN
    )
}
