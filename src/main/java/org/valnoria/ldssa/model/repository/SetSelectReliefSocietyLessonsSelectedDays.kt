package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend fun SettingsRepository.setSelectReliefSocietyLessonsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.setValue(selectedDays)
    // Reschedule the Relief Society alarm with these days and the saved time, which first() reads
    // once.
    unitProgramAlarmUtil.setupAlarm(
        daysOfWeek = SelectedDaysOfWeek.parseDbString(selectedDays),
        notificationTime = userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.flow.first(),
        notificationType = NotificationType.RELIEF_SOCIETY_ADMIN
    )
}
