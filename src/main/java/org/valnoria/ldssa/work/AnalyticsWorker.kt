/*
 * Runs a WorkManager job that starts notification-status logging on the util's app scope without
 * waiting for it. It then asks the first AdobeStrategy registered with AndroidMobileAnalytics to
 * send its events now.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AndroidMobileAnalytics
import org.valdaza.mobile.analytics.adobe.AdobeStrategy
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.util.NotificationAnalyticsUtil

class AnalyticsWorker(
    val notificationAnalyticsUtil: NotificationAnalyticsUtil,
    val analytics: Analytics,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParams
) {

    override suspend fun doWork(): Result {
        notificationAnalyticsUtil.appScope.launch(notificationAnalyticsUtil.ioDispatcher) { notificationAnalyticsUtil.logNotificationStatus() }

        // If no AdobeStrategy is registered, nothing is sent and the job still succeeds.
        AndroidMobileAnalytics.strategies
            .filterIsInstance<AdobeStrategy>()
            .firstOrNull()
            ?.sendEventsNow()

        return Result.success()
    }

}
