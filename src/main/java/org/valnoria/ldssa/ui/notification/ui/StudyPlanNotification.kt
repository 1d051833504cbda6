package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * A single shared instance per injection component. Its repositories, alarm utility and appScope
 * all come from constructor injection.
 */
@Singleton
class StudyPlanNotification @Inject constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val studyPlanRepository: StudyPlanRepository,
    private val studyPlanAlarmUtil: StudyPlanAlarmUtil,
    private val analyticsUtil: AnalyticsUtil,
    val appScope: CoroutineScope,
) {

    /**
     * The reminder of the plan whose alarm fired. Nothing is posted when the plan is gone,
     * completed, not yet started, its reminder is off, or today is not one of its days.
     */
    suspend fun showNotification(reminderId: StudyPlanReminderId, context: Context) {
        val studyPlanId = studyPlanRepository.getStudyPlanIdByReminderId(reminderId)
        val studyPlan = studyPlanRepository.getStudyPlanLite(studyPlanId) ?: return
        if (!studyPlanAlarmUtil.shouldAlarmSendNotificationReminder(studyPlan, studyPlanRepository)) return

        val notification = buildReminderNotification(
            context,
            notificationUtil,
            GLNotificationChannel.STUDY_PLANS,
            context.getString(R.string.study_plans),
            context.getString(R.string.study_plan_reminder, studyPlan.name),
            // The tap opens the plan's items (the "study-plan" link names the plan).
            Uri.parse("gospellibrary://study-plan/${studyPlan.id.value}"),
            "STUDY_PLAN",
            group = "study_plans"
        )
        notificationUtil.notify(context, reminderId.value.hashCode(), notification)
    }
}
