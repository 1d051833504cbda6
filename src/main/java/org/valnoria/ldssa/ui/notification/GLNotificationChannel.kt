/*
 * Declares the app's notification channel groups and channels as enums, and registers them with
 * the system from Android O on. Each entry carries the id, a string resource for its visible name
 * and, for channels, an importance and an optional group. The two companion functions create every
 * entry through NotificationManager.
 */
package org.valnoria.ldssa.ui.notification

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * Groups of the app's notification channels in the system settings.
 */
enum class GLNotificationChannelGroup(val groupId: String, @StringRes val textResId: Int) {
    REMINDERS("reminders_group", R.string.reminders);

    companion object {
        /**
         * Each group is created with its id and its name resolved in the context's current
         * language. On versions before O nothing is done.
         */
        fun registerAllGroups(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                entries.forEach { group ->
                    notificationManager.createNotificationChannelGroup(NotificationChannelGroup(group.groupId, context.getString(group.textResId)))
                }
            }
        }
    }
}

/**
 * The app's notification channels. The first five keep the ids of [NotificationChannels], so the
 * channels (and the user's settings for them) stay the same.
 */
enum class GLNotificationChannel(
    val channelId: String,
    @StringRes val textResId: Int,
    val importance: Int,
    val group: GLNotificationChannelGroup? = null,
) {
    GENERAL("general_channel", R.string.notification_channel_general, NotificationManager.IMPORTANCE_DEFAULT),
    SYNC("sync_channel", R.string.notification_channel_sync, NotificationManager.IMPORTANCE_MIN),
    MEDIA_PLAYBACK("media_playback_channel", R.string.notification_channel_media_playback, NotificationManager.IMPORTANCE_LOW),
    /**
     * STUDY_PLANS and UNIT_PROGRAM_REMINDERS both sit in the REMINDERS group and post at high
     * importance; the other channels have no group.
     */
    STUDY_PLANS("study_plans", R.string.study_plans, NotificationManager.IMPORTANCE_HIGH, GLNotificationChannelGroup.REMINDERS),
    EVENT("event", R.string.conferences, NotificationManager.IMPORTANCE_HIGH),
    FEATURED_MESSAGES("featured_messages", R.string.featured_messages, NotificationManager.IMPORTANCE_DEFAULT),
    UNIT_PROGRAM_REMINDERS("unit_program_reminders", R.string.reminders, NotificationManager.IMPORTANCE_HIGH, GLNotificationChannelGroup.REMINDERS);

    companion object {
        fun registerAllChannels(context: Context) {
            // Channels exist only from API 26; older versions ignore the channel ids.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                entries.forEach { channel ->
                    notificationManager.createNotificationChannel(
                        NotificationChannel(channel.channelId, context.getString(channel.textResId), channel.importance).apply {
                            // The group is set only for channels that have one. The value is the
                            // same groupId that registerAllGroups creates.
                            channel.group?.let { group = it.groupId }
                        }
                    )
                }
            }
        }
    }
}
