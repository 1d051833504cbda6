/*
 * Each function saves a new notification time for one unit program and then reschedules that
 * program's alarm. It reads the program's stored selected days once, parses them with
 * SelectedDaysOfWeek.parseDbString, and passes them to setupUnitProgramAlarm with the new time and
 * the matching NotificationType. The time is always written before the alarm is set up.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

internal suspend fun SettingsRepository.setEldersQuorumMemberLessonNotificationTime(time: LocalTime) {
    userPreferenceDataSource.eldersQuorumLessonNotificationTimePref.setValue(time)
    // flow.first() suspends until the days preference emits, then uses only that one value. If
    // setupUnitProgramAlarm throws, the time saved above stays stored even though no alarm was
    // scheduled.
    setupUnitProgramAlarm(
            SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.eldersQuorumLessonSelectedDaysPref.flow.first()),
            time,
            NotificationType.ELDERS_QUORUM_MEMBER
    )
}

internal suspend fun SettingsRepository.setReliefSocietyMemberLessonNotificationTime(time: LocalTime) {
    userPreferenceDataSource.reliefSocietyLessonNotificationTimePref.setValue(time)
    setupUnitProgramAlarm(
            SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.reliefSocietyLessonSelectedDaysPref.flow.first()),
            time,
            NotificationType.RELIEF_SOCIETY_MEMBER
    )
}

/**
 * The admin variants read the "select…" preferences rather than the member ones, so admin and
 * member alarms keep separate times and days.
 */
internal suspend fun SettingsRepository.setEldersQuorumAdminLessonNotificationTime(time: LocalTime) {
    userPreferenceDataSource.selectEldersQuorumLessonsNotificationTimePref.setValue(time)
    setupUnitProgramAlarm(
            SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.selectEldersQuorumLessonsSelectedDaysPref.flow.first()),
            time,
            NotificationType.ELDERS_QUORUM_ADMIN
    )
}

/**
 * This uses the sacrament meeting hymn preferences, paired with HYMNS_ADMIN.
 */
internal suspend fun SettingsRepository.setHymnsAdminNotificationTime(time: LocalTime) {
    userPreferenceDataSource.selectHymnsForSacramentMeetingsNotificationTimePref.setValue(time)
    setupUnitProgramAlarm(
            SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.selectHymnsForSacramentMeetingsSelectedDaysPref.flow.first()),
            time,
            NotificationType.HYMNS_ADMIN
    )
}

internal suspend fun SettingsRepository.setReliefSocietyAdminLessonNotificationTime(time: LocalTime) {
    userPreferenceDataSource.selectReliefSocietyLessonsNotificationTimePref.setValue(time)
    setupUnitProgramAlarm(
            SelectedDaysOfWeek.parseDbString(userPreferenceDataSource.selectReliefSocietyLessonsSelectedDaysPref.flow.first()),
            time,
            NotificationType.RELIEF_SOCIETY_ADMIN
    )
}
