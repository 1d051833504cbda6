/*
 * Shows a notification asking the user to sign in again, whose tap opens settings through the
 * app's initial activity; dismiss removes it. show runs on the IO dispatcher in GlobalScope and
 * returns the Job, so callers can join or cancel it, but the work is not tied to any lifecycle. A
 * blank saved screen id is passed as null, so the intent then carries no screen id.
 */
package org.valnoria.ldssa.ui.notification

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.shared.model.domain.ScreenId

@Singleton
class AuthenticationFailureNotification @Inject constructor(
    private val application: Application,
    private val prefs: Prefs,
    private val notificationManager: NotificationManager,
    private val internalIntents: InternalIntents
) {
    fun show(): Job = GlobalScope.launch(Dispatchers.IO) {
        val title = application.getString(R.string.sync_notification_failure)
        val text = application.getString(R.string.please_sign_in_error_user_fix)

        // Opens settings (its "nav" link in MainActivity) carrying the last visible screen id.
        val intent: Intent = InternalIntents.startInitialActivityIntent(
            application,
            "gospellibrary://nav/settings",
            prefs.lastVisibleScreenId.takeIf { it.isNotBlank() }?.let { ScreenId(it) },
        )

        // Auto-cancel removes the notification once it is tapped; dismiss covers clearing it
        // without a tap.
        NotificationCompat.Builder(application, NotificationChannels.GENERAL.channelId) // Builder
            .setTicker(title)
            .setContentTitle(title) // title
            .setContentText(text) // description
            .setSmallIcon(R.drawable.ic_stat_ldssa) // icon
            .setAutoCancel(true)
            .apply {
                // With the fixed request code 0, FLAG_UPDATE_CURRENT makes a repeated show reuse
                // the existing PendingIntent but replace its extras, so the latest screen id is
                // used. FLAG_IMMUTABLE stops the intent from being filled in when it is sent.
                setContentIntent(
                    PendingIntent.getActivity(
                        application,
                        0 /* Request code */,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }.apply {
                notificationManager.notify(NotificationIds.AUTH_FAILURE.notificationId, build())
            }
    }

    fun dismiss() {
        notificationManager.cancel(NotificationIds.AUTH_FAILURE.notificationId)
    }
}
