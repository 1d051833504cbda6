/*
 * Declares the app's notification channels with their ids, display names and importance, and
 * registers them with the system. Channels exist only on Android O and later, so registration is
 * skipped below that, and builders there ignore the channel id.
 */
package org.valnoria.ldssa.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class NotificationChannels(val channelId: String, @StringRes val textResId: Int, val importance: Int) {
    GENERAL("general_channel", R.string.notification_channel_general, NotificationManager.IMPORTANCE_DEFAULT),
    /**
     * Minimum importance keeps the ongoing sync notification silent and out of the status bar.
     */
    SYNC("sync_channel", R.string.notification_channel_sync, NotificationManager.IMPORTANCE_MIN),
    MEDIA_PLAYBACK(
        "media_playback_channel",
        R.string.notification_channel_media_playback,
        NotificationManager.IMPORTANCE_LOW
    ),
    STUDY_PLANS("study_plans", R.string.study_plans, NotificationManager.IMPORTANCE_HIGH),
    EVENT("event", R.string.conferences, NotificationManager.IMPORTANCE_HIGH);

    companion object {
        /**
         * Run before posting on any channel, since on O and later a notification for an
         * unregistered channel is not shown.
         */
        fun registerAllChannels(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

                // Repeat calls with an existing id do not create a duplicate channel.
                NotificationChannels.values().forEach { channel ->
                    NotificationChannel(
                        channel.channelId,
                        context.getString(channel.textResId),
                        channel.importance
                    ).apply {
                        notificationManager.createNotificationChannel(this)
                    }
                }
            }
        }
    }
}
