package org.valnoria.ldssa.model.repository

import java.time.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend fun SettingsRepository.setSelectReliefSocietyLessonsNotificationTimeAsync(
    localTime: LocalTime
) {
    userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.setValue(localTime)
    // Reschedule the Relief Society alarm with the new time and the saved days, which first()
    // reads once.
    unitProgramAlarmUtil.setupAlarm(
        daysOfWeek = SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.flow.first()),
        notificationTime = localTime,
        notificationType = NotificationType.RELIEF_SOCIETY_ADMIN
    )
}
