package org.valnoria.ldssa.ui.notification.alarm

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumMemberNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.HymnsAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyMemberNotificationReceiver

/**
 * Maps five notification types to a fixed receiver, id and action. Any other type throws
 * IllegalStateException.
 */
class UnitProgramAlarmUtil internal constructor(
    private val alarmUtil: AlarmUtil,
    private val appScope: CoroutineScope
) {
    @OptIn(ExperimentalTime::class)
    fun setupAlarm(selectedDaysOfWeek: SelectedDaysOfWeek, time: LocalTime, notificationType: NotificationType) {
        appScope.launch {
            // Cancelling first also throws for unsupported types before anything is created.
            cancelAlarm(notificationType)

            createUnitProgramAlarm(
                triggerDateTime = Clock.System.todayIn(TimeZone.currentSystemDefault()).atTime(time),
                unitProgramType = notificationType,
                selectedDaysOfWeek = selectedDaysOfWeek
            )
        }
    }

    private fun createUnitProgramAlarm(triggerDateTime: LocalDateTime, unitProgramType: NotificationType, selectedDaysOfWeek: SelectedDaysOfWeek) {
        // These ids and actions must stay identical to the ones in cancelAlarm, or cancel won't
        // match. The request code is the id string's hash, e.g. "40".hashCode() = 52 * 31 + 48 =
        // 1660.
        val (receiverClass, id, action) = when (unitProgramType) {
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
     * Builds the same intent as createUnitProgramAlarm for each type. Unsupported types throw;
     * when called from setupAlarm, the exception is raised inside the appScope coroutine.
     */
    fun cancelAlarm(id: NotificationType) {
        when (id) {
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
