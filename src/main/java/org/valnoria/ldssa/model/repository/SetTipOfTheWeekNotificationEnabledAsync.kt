package org.valnoria.ldssa.model.repository

import java.time.LocalTime
import org.valnoria.ldssa.ui.notification.NotificationType

suspend fun SettingsRepository.setTipOfTheWeekNotificationEnabledAsync(
    enabled: Boolean,
) {
    userPreferenceDataSource.tipOfTheWeekNotificationEnabledPref.setValue(enabled)
    // The flag is saved first. Enabling schedules a fixed 10:00 local time, and disabling passes
    // null.
    if (enabled) {
        dailyAlarmUtil.setupAlarm(LocalTime.of(10, 0), NotificationType.TIP_OF_THE_WEEK)
    } else {
        dailyAlarmUtil.setupAlarm(null, NotificationType.TIP_OF_THE_WEEK)
    }
}
