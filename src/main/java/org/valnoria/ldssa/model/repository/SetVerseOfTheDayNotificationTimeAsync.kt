package org.valnoria.ldssa.model.repository

import java.time.LocalTime
import org.valnoria.ldssa.ui.notification.NotificationType

/**
 * The preference is written first, then the alarm uses that same time.
 */
suspend fun SettingsRepository.setVerseOfTheDayNotificationTimeAsync(
    localTime: LocalTime,
) {
    userPreferenceDataSource.verseOfTheDayNotificationTimePref.setValue(localTime)
    dailyAlarmUtil.setupAlarm(localTime, NotificationType.VERSE_OF_THE_DAY)
}
