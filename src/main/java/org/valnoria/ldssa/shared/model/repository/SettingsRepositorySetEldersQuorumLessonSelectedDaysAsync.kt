/*
 * Five private suspend extensions on SettingsRepository each save a selected-days string to one
 * preference and then reschedule the alarm for one notification type. Each one writes the days,
 * reads the paired notification time once from its preference flow, and passes the parsed days,
 * that time and a fixed NotificationType to setupUnitProgramAlarm.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

private suspend fun SettingsRepository.setEldersQuorumLessonSelectedDaysAsync(selectedDays: String) {
    // The alarm below is built by parsing the selectedDays argument directly, not by reading back
    // this stored preference.
    userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.setValue(selectedDays)
    // flow.first() suspends until the time preference yields one value and uses only that
    // snapshot, so later time changes are not picked up by this call.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.flow.first(),
        NotificationType.ELDERS_QUORUM_MEMBER,
    )
}

private suspend fun SettingsRepository.setReliefSocietyLessonSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.setValue(selectedDays)
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.flow.first(),
        NotificationType.RELIEF_SOCIETY_MEMBER,
    )
}

private suspend fun SettingsRepository.selectEldersQuorumLessonsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.setValue(selectedDays)
    // The select-lessons and hymn variants from here on use ADMIN notification types, while the
    // two functions above use MEMBER types.
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.flow.first(),
        NotificationType.ELDERS_QUORUM_ADMIN,
    )
}

private suspend fun SettingsRepository.selectHymnsForSacramentMeetingsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.setValue(selectedDays)
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.flow.first(),
        NotificationType.HYMNS_ADMIN,
    )
}

private suspend fun SettingsRepository.selectReliefSocietyLessonsSelectedDaysAsync(selectedDays: String) {
    userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.setValue(selectedDays)
    setupUnitProgramAlarm(
        SelectedDaysOfWeek.parseDbString(selectedDays),
        userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.flow.first(),
        NotificationType.RELIEF_SOCIETY_ADMIN,
    )
}
