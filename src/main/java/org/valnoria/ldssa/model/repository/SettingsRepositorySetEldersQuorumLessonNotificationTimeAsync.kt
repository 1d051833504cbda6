package org.valnoria.ldssa.model.repository

import java.time.LocalTime

import kotlinx.coroutines.flow.first

import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend fun SettingsRepository.setEldersQuorumLessonNotificationTimeAsync(localTime: LocalTime) {
    userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.setValue(localTime)

    // The alarm needs both settings, so the new time is paired with the saved selected days, read
    // once.
    unitProgramAlarmUtil.setupAlarm(
        selectedDays = SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.flow.first()),
        localTime = localTime,
        notificationType = NotificationType.ELDERS_QUORUM_MEMBER
    )
}
