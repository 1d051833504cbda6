package org.valnoria.ldssa.model.repository

import java.time.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend inline fun SettingsRepository.setReliefSocietyLessonNotificationTimeAsync(time: LocalTime) {
    userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.setValue(time)

    // The alarm needs both settings, so the new time is paired with the stored day selection, read
    // once via first().
    unitProgramAlarmUtil.setupAlarm(
        selectedDays = SelectedDaysOfWeek.parseDbString(
            userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.getFlow()
                .first()
        ),
        time = time,
        notificationType = NotificationType.RELIEF_SOCIETY_MEMBER
    )
}
