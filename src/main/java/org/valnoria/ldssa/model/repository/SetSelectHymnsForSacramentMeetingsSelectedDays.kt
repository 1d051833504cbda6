package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend fun SettingsRepository.setSelectHymnsForSacramentMeetingsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.setValue(selectedDays)
    // Reschedule the hymns alarm with these days and the saved time; first() takes the current
    // stored time, not later changes.
    unitProgramAlarmUtil.setupAlarm(
        daysOfWeek = SelectedDaysOfWeek.parseDbString(selectedDays),
        notificationTime = userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.flow.first(),
        notificationType = NotificationType.HYMNS_ADMIN
    )
}
