/*
 * Handles study plan reminder alarms. A system broadcast flagged by NotificationUtil resets every
 * study plan alarm and stops there. Any other intent must carry a reminder id in the "id" extra,
 * which is used both to schedule that reminder's next alarm and to show its notification. Each
 * step starts its own coroutine, so onReceive returns before they finish.
 */
package org.valnoria.ldssa.ui.notification.receiver

import org.valnoria.ldssa.receiver.Hilt_ShareIntentReceiver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.StudyPlanNotification

@AndroidEntryPoint
class StudyPlansReminderNotificationReceiver : Hilt_ShareIntentReceiver(11) {

    @Inject
    lateinit var studyPlanRepository: StudyPlanRepository

    @Inject
    lateinit var studyPlanAlarmUtil: StudyPlanAlarmUtil

    @Inject
    lateinit var notificationUtil: NotificationUtil

    @Inject
    lateinit var studyPlanNotification: StudyPlanNotification

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            // Uses the alarm util's own scope and dispatcher rather than the injected ones.
            studyPlanAlarmUtil.appScope.launch(studyPlanAlarmUtil.ioDispatcher) {
                studyPlanAlarmUtil.resetAlarms(studyPlanRepository)
            }
            return
        }

        // Wraps the "id" string extra. An extra of "plan-1" gives StudyPlanReminderId("plan-1"),
        // and a missing extra gives null.
        val reminderId =
            intent.getStringExtra("id")?.let { id -> StudyPlanReminderId(id) }

        if (reminderId == null) {
            Logger.e { "Cannot handle StudyPlansReminderNotificationReceiver.onReceive because reminderId == null" }
            // Without an id, neither the next alarm nor the notification can be chosen, so both
            // are skipped.
            return
        }

        appScope.launch(ioDispatcher) {
            studyPlanAlarmUtil.scheduleNextAlarm(studyPlanRepository, reminderId)
        }

        // The application context is captured because the coroutine can run after onReceive has
        // returned.
        val applicationContext = context.applicationContext
        studyPlanNotification.appScope.launch {
            studyPlanNotification.showNotification(reminderId, applicationContext)
        }
    }
}
