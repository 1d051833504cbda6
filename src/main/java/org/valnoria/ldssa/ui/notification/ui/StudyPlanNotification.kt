package org.valnoria.ldssa.ui.notification.ui

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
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
}
