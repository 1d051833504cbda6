/*
 * Reports annotation sync progress in two places at once. Each update posts an
 * AnnotationSyncStatusEvent to a LiveData for observing UI, and re-posts an ongoing notification
 * on the sync channel. Callers pass a string resource, and the private overload resolves it and
 * builds both outputs from the same values. The notification is marked ongoing, so it stays until
 * cancelNotification removes it.
 */
package org.valnoria.ldssa.ui.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.R

@Singleton
class AnnotationSyncNotification @Inject constructor(
    private val application: Application,
    private val notificationManager: NotificationManager
) {
    /**
     * Set with postValue, so updates may come from any thread; if several arrive before the main
     * thread runs, observers see only the latest.
     */
    val currentStateLiveData = MutableLiveData<AnnotationSyncStatusEvent>()

    fun updateNotification(@StringRes progressTextResId: Int, maxProgress: Int = 0, progress: Int = 0, active: Boolean = true) {
        val progressText = application.getString(progressTextResId)
        updateNotification(progressText = progressText, maxProgress = maxProgress, progress = progress, active = active)
    }

    private fun updateNotification(progressText: String, maxProgress: Int = 0, progress: Int = 0, active: Boolean = true) {
        currentStateLiveData.postValue(
            AnnotationSyncStatusEvent(
                message = progressText,
                maxProgress = maxProgress,
                progress = progress,
                active = active
            )
        )

        // Reusing one id updates the shown notification in place; the active flag reaches only the
        // event, not the notification.
        notificationManager.notify(NotificationIds.SYNC.notificationId, getNotification(progressText, maxProgress, progress))
    }

    fun cancelNotification() {
        notificationManager.cancel(NotificationIds.SYNC.notificationId)
    }

    private fun getNotification(progressText: String, maxProgress: Int, progress: Int): Notification {
        val builder = NotificationCompat.Builder(application, NotificationChannels.SYNC.channelId) // Builder

        // A positive maximum gives a determinate bar, for example 3 of 10; zero or less gives an
        // indeterminate one.
        when {
            maxProgress > 0 -> builder.setProgress(maxProgress, progress, false)
            else -> builder.setProgress(maxProgress, progress, true)
        }

        builder.setSmallIcon(R.drawable.ic_stat_ldssa) // icon
            .setContentTitle(application.getString(R.string.syncing_annotations)) // title
            .setContentText(progressText) // description
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        return builder.build()
    }
}
