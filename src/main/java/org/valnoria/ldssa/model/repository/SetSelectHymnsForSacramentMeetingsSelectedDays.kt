/*
 * Saves the hymn-selection days string, then reschedules the HYMNS_ADMIN alarm from those days and
 * the reminder time already stored.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.setValue(selectedDays)
    // The days are parsed from the argument, and the time is the first value emitted by the time
    // preference's flow, mirroring the paired time setter.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.flow.first(),
        NotificationType.HYMNS_ADMIN
    )
}
