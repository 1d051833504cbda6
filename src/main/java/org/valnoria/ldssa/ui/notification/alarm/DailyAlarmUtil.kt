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
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.ui.notification.receiver.DailyNotificationReceiver

class DailyAlarmUtil internal constructor(
    private val alarmUtil: AlarmUtil,
    private val appScope: CoroutineScope
) {
    @OptIn(ExperimentalTime::class)
    fun setupAlarm(time: LocalTime, notificationType: NotificationType) {
        // Launched in appScope, so the alarm is set after this returns.
        appScope.launch {
            createDailyAlarm(
                triggerDateTime = Clock.System.todayIn(TimeZone.currentSystemDefault()).atTime(time),
                id = notificationType.name,
                action = DailyNotificationReceiver::class.java.name
            )
        }
    }

    private fun createDailyAlarm(triggerDateTime: LocalDateTime, id: String, action: String) {
        alarmUtil.createDailyAlarm(
            receiverClass = DailyNotificationReceiver::class.java,
            triggerDateTime = triggerDateTime,
            id = id,
            action = action
        )
    }
}
