package org.valnoria.ldssa.model.repository

import java.time.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend fun SettingsRepository.setSelectHymnsForSacramentMeetingsNotificationTimeAsync(
    localTime: LocalTime
) {
    userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.setValue(localTime)
    // Reschedule the hymns alarm with the new time and the saved day selection, which first()
    // reads once as its current value.
    unitProgramAlarmUtil.setupAlarm(
        daysOfWeek = SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.flow.first()),
        notificationTime = localTime,
        notificationType = NotificationType.HYMNS_ADMIN
    )
}
