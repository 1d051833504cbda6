/*
 * Posts a sync-failure notification on the general channel, titled with the failure string and
 * showing the given reason as its text.
 */
package org.valnoria.ldssa.ui.notification

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.R

@Singleton
class AnnotationSyncFailureNotification @Inject constructor(
    private val application: Application,
    private val notificationManager: NotificationManager
) {
    fun show(failureReason: String) {
        val builder = NotificationCompat.Builder(application, NotificationChannels.GENERAL.channelId) // Builder
            .setSmallIcon(R.drawable.ic_stat_ldssa) // icon
            .setContentTitle(application.getString(R.string.sync_notification_failure)) // title
            .setContentText(failureReason) // description
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // The id is fixed, so a later failure replaces the previous failure notification instead
        // of adding another.
        notificationManager.notify(NotificationIds.SYNC_FAILURE.notificationId, builder.build())
    }
}
