package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ui.notification.NotificationType

suspend inline fun SettingsRepository.setSelectEldersQuorumLessonsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.setValue(selectedDays)

    // Whichever setting changes, setupAlarm receives both: here the new days plus the stored time
    // taken once from its flow.
    unitProgramAlarmUtil.setupAlarm(
        selectedDays = SelectedDaysOfWeek.parseDbString(selectedDays),
        time = userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.getFlow()
            .first(),
        notificationType = NotificationType.ELDERS_QUORUM_ADMIN
    )
}
