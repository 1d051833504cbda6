package org.valnoria.ldssa.model.repository

import java.time.LocalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend inline fun SettingsRepository.setSelectEldersQuorumLessonsNotificationTimeAsync(time: LocalTime) {
    userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.setValue(time)

    // Reschedules with the new time and the stored day selection, read once via first(), under the
    // ELDERS_QUORUM_ADMIN notification type.
    unitProgramAlarmUtil.setupAlarm(
        selectedDays = SelectedDaysOfWeek.parseDbString(
            userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.getFlow()
                .first()
        ),
        time = time,
        notificationType = NotificationType.ELDERS_QUORUM_ADMIN
    )
}
