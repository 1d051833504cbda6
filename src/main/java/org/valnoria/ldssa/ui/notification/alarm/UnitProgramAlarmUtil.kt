/*
 * Schedules reminders for unit program tasks, each on chosen days of the week at a chosen time.
 * setupAlarm cancels the type's alarm and then sets one exact alarm for the next selected day.
 * resetAlarm reads the stored days and time from user preferences to set the following one.
 * createUnitProgramAlarm and cancelAlarm map the five supported types to a receiver class, a fixed
 * numeric id and an action, and these must stay identical in both methods so a cancel finds the
 * alarm. Any other type makes either method throw IllegalStateException.
 */
package org.valnoria.ldssa.ui.notification.alarm

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumMemberNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.HymnsAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyMemberNotificationReceiver

class UnitProgramAlarmUtil internal constructor(
    private val alarmUtil: AlarmUtil,
    private val appScope: CoroutineScope
) {
    @OptIn(ExperimentalTime::class)
    fun setupAlarm(selectedDaysOfWeek: SelectedDaysOfWeek, time: LocalTime, notificationType: NotificationType) {
        // The cancel comes first, so that with no day selected the old alarm does not stay behind.
        // When an alarm is set, it would replace the old one anyway.
        appScope.launch {
            cancelAlarm(notificationType)

            // The early return skips only the creation; the cancel above has already run.
            createUnitProgramAlarm(
                // With no day selected there is nothing to remind of.
                triggerDateTime = nextTriggerDateTime(selectedDaysOfWeek, time) ?: return@launch,
                unitProgramType = notificationType,
                selectedDaysOfWeek = selectedDaysOfWeek
            )
        }
    }

    /**
     * The first selected day, from today on, whose time has not passed yet.
     */
    @OptIn(ExperimentalTime::class)
    private fun nextTriggerDateTime(selectedDaysOfWeek: SelectedDaysOfWeek, time: LocalTime): LocalDateTime? {
        // now and today both use the system time zone, the same zone AlarmUtil uses to turn the
        // result into millis.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // The offsets 0..7 span eight days, so a single selected day equal to today whose time has
        // passed is found a week later. For example, with Sunday selected, today Sunday 11:00 and
        // a time of 09:00, offset 0 is past, offsets 1 to 6 are other days, and offset 7 gives
        // next Sunday 09:00. The result is null only when no day is selected.
        return (0..7).map { today.plus(it, DateTimeUnit.DAY).atTime(time) }
            .firstOrNull { it > now && selectedDaysOfWeek.isDaySelected(it.date.dayOfWeek) }
    }

    /**
     * Sets the alarm of the type again from its stored days and time, after it fired or after a
     * reboot or a clock change. ELDERS_QUORUM is the elders quorum lesson reminder.
     */
    suspend fun resetAlarm(notificationType: NotificationType, settingsRepository: SettingsRepository) {
        val prefs = settingsRepository.userPreferenceDataSource
        // ELDERS_QUORUM is folded into ELDERS_QUORUM_MEMBER. Every type not listed, HYMNS_ADMIN
        // included, reads the hymn selection preferences and schedules HYMNS_ADMIN, so resetAlarm
        // never reaches the throwing branches.
        val (daysPref, timePref, type) = when (notificationType) {
            NotificationType.ELDERS_QUORUM, NotificationType.ELDERS_QUORUM_MEMBER ->
                Triple(prefs.eldersQuorumLessonSelectedDaysPref, prefs.eldersQuorumLessonNotificationTimePref, NotificationType.ELDERS_QUORUM_MEMBER)
            NotificationType.RELIEF_SOCIETY_MEMBER ->
                Triple(prefs.reliefSocietyLessonSelectedDaysPref, prefs.reliefSocietyLessonNotificationTimePref, notificationType)
            NotificationType.ELDERS_QUORUM_ADMIN ->
                Triple(prefs.selectEldersQuorumLessonsSelectedDaysPref, prefs.selectEldersQuorumLessonsNotificationTimePref, notificationType)
            NotificationType.RELIEF_SOCIETY_ADMIN ->
                Triple(prefs.selectReliefSocietyLessonsSelectedDaysPref, prefs.selectReliefSocietyLessonsNotificationTimePref, notificationType)
            else ->
                Triple(prefs.selectHymnsForSacramentMeetingsSelectedDaysPref, prefs.selectHymnsForSacramentMeetingsNotificationTimePref, NotificationType.HYMNS_ADMIN)
        }
        val time = timePref.flow.first()
        // A null stored time cancels the alarm of the mapped type instead of setting one.
        if (time == null) {
            cancelAlarm(type)
        } else {
            // The stored days are a database string parsed into SelectedDaysOfWeek; with none
            // selected, setupAlarm only cancels.
            setupAlarm(SelectedDaysOfWeek.parseDbString(daysPref.flow.first()), time, type)
        }
    }

    suspend fun resetReliefSocietyAdminAlarm(unitProgramRepository: UnitProgramRepository) {
        // The settings come from the unit program repository rather than being passed in.
        resetAlarm(NotificationType.RELIEF_SOCIETY_ADMIN, unitProgramRepository.settingsRepository)
    }

    suspend fun resetReliefSocietyMemberAlarm(settingsRepository: SettingsRepository) {
        resetAlarm(NotificationType.RELIEF_SOCIETY_MEMBER, settingsRepository)
    }

    private fun createUnitProgramAlarm(triggerDateTime: LocalDateTime, unitProgramType: NotificationType, selectedDaysOfWeek: SelectedDaysOfWeek) {
        // The ids are the strings "40" to "44", and AlarmUtil turns their hashCodes into request
        // codes. Each id must equal the one used for the same type in cancelAlarm.
        val (receiverClass, id, action) = when (unitProgramType) {
            // The action for HYMNS_ADMIN is not its receiver's class name, unlike the other four,
            // so change it in both branches together.
            NotificationType.HYMNS_ADMIN -> Triple(HymnsAdminNotificationReceiver::class.java, 40.toString(), "org.valnoria.ldssa.ui.notification.receiver.UnitProgramNotificationReceiver")
            NotificationType.ELDERS_QUORUM_ADMIN -> Triple(EldersQuorumAdminNotificationReceiver::class.java, 42.toString(), "org.valnoria.ldssa.ui.notification.receiver.EldersQuorumAdminNotificationReceiver")
            NotificationType.RELIEF_SOCIETY_ADMIN -> Triple(ReliefSocietyAdminNotificationReceiver::class.java, 41.toString(), "org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyAdminNotificationReceiver")
            NotificationType.ELDERS_QUORUM_MEMBER -> Triple(EldersQuorumMemberNotificationReceiver::class.java, 43.toString(), "org.valnoria.ldssa.ui.notification.receiver.EldersQuorumMemberNotificationReceiver")
            NotificationType.RELIEF_SOCIETY_MEMBER -> Triple(ReliefSocietyMemberNotificationReceiver::class.java, 44.toString(), "org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyMemberNotificationReceiver")
            else -> throw IllegalStateException("Only HYMNS_ADMIN, ELDERS_QUORUM_ADMIN, RELIEF_SOCIETY_ADMIN, ELDERS_QUORUM_MEMBER, " +
                    "RELIEF_SOCIETY_MEMBER types are supported")
        }

        alarmUtil.createDailyAlarm(
            receiverClass = receiverClass,
            triggerDateTime = triggerDateTime,
            id = id,
            action = action
        )
    }

    /**
     * Only the five types below are handled; ELDERS_QUORUM and all others throw, which is why
     * resetAlarm maps its type before calling here.
     */
    fun cancelAlarm(id: NotificationType) {
        when (id) {
            // The receiver, id and action must equal those in createUnitProgramAlarm, or the
            // pending intent will not match and the alarm stays set.
            NotificationType.HYMNS_ADMIN -> alarmUtil.cancelAlarm(HymnsAdminNotificationReceiver::class.java, 40.toString(), "org.valnoria.ldssa.ui.notification.receiver.UnitProgramNotificationReceiver")
            NotificationType.ELDERS_QUORUM_ADMIN -> alarmUtil.cancelAlarm(EldersQuorumAdminNotificationReceiver::class.java, 42.toString(), "org.valnoria.ldssa.ui.notification.receiver.EldersQuorumAdminNotificationReceiver")
            NotificationType.RELIEF_SOCIETY_ADMIN -> alarmUtil.cancelAlarm(ReliefSocietyAdminNotificationReceiver::class.java, 41.toString(), "org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyAdminNotificationReceiver")
            NotificationType.ELDERS_QUORUM_MEMBER -> alarmUtil.cancelAlarm(EldersQuorumMemberNotificationReceiver::class.java, 43.toString(), "org.valnoria.ldssa.ui.notification.receiver.EldersQuorumMemberNotificationReceiver")
            NotificationType.RELIEF_SOCIETY_MEMBER -> alarmUtil.cancelAlarm(ReliefSocietyMemberNotificationReceiver::class.java, 44.toString(), "org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyMemberNotificationReceiver")
            else -> throw IllegalStateException("Only HYMNS_ADMIN, ELDERS_QUORUM_ADMIN, RELIEF_SOCIETY_ADMIN, ELDERS_QUORUM_MEMBER," +
                    " RELIEF_SOCIETY_MEMBER types are supported")
        }
    }
}
