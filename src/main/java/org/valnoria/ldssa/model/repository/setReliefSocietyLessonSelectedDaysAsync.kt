package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend inline fun SettingsRepository.setReliefSocietyLessonSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.setValue(selectedDays)

    // The alarm needs both settings, so the new days are paired with the stored notification time,
    // read once from its flow.
    unitProgramAlarmUtil.setupAlarm(
        selectedDays = SelectedDaysOfWeek.parseDbString(selectedDays),
        time = userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.getFlow().first(),
        notificationType = NotificationType.RELIEF_SOCIETY_MEMBER
    )
}
