package org.valnoria.ldssa.ui.notification.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil

/**
 * Builds a reminder notification on [channel]. Tapping it opens [uri] with ACTION_VIEW inside this
 * app (the uri router logs the tap from the "notificationType" extra), or the app's launcher
 * activity (the main screen) when there is no uri.
 */
internal fun buildReminderNotification(
    context: Context,
    notificationUtil: NotificationUtil,
    channel: GLNotificationChannel,
    title: String,
    text: String,
    uri: Uri?,
    notificationType: String,
    group: String = "reminder",
): Notification {
    val launchIntent = if (uri != null) {
        Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
    } else {
        appLaunchIntent(context)
    }
    launchIntent.putExtra("notificationType", notificationType)
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val contentIntent = PendingIntent.getActivity(context, 0, launchIntent, notificationUtil.getPendingIntentFlags())

    return NotificationCompat.Builder(context, channel.channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setGroup(group)
        .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setContentIntent(contentIntent)
        .setAutoCancel(true)
        .build()
}

/**
 * The in-app uri of a content path in a language, e.g. "/scriptures/bofm" in "eng" gives
 * "gospellibrary://content/scriptures/bofm?lang=eng".
 */
internal fun contentUri(path: String, locale: String): Uri = Uri.parse("gospellibrary://content$path?lang=$locale")

/**
 * The intent of the app's launcher entry, which opens the main screen.
 */
internal fun appLaunchIntent(context: Context): Intent =
    context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
