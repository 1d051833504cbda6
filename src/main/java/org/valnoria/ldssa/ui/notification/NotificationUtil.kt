package org.valnoria.ldssa.ui.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

@OptIn(ExperimentalTime::class)
class NotificationUtil @Inject constructor(
    private val application: Application,
    private val appScope: CoroutineScope,
    private val lazySettingsRepository: dagger.Lazy<SettingsRepository>,
) {

    /**
     * Flags for the PendingIntents of notifications and alarms: an existing intent is updated, and
     * the intent is immutable (required from Android 12).
     */
    fun getPendingIntentFlags(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * True for the system broadcasts after which alarms must be set again (a reboot, an app
     * update, or a change of the clock or time zone); false for an alarm that fired.
     */
    fun shouldResetAlarmsForSystemIntents(intent: Intent): Boolean = intent.action in SYSTEM_RESET_ACTIONS

    /**
     * Posts the notification. When the app may not post notifications, a snackbar (at most once
     * a day) offers to open the notification settings instead.
     */
    fun notify(context: Context, notificationId: Int, notification: Notification) {
        if (!canPostNotifications(context)) {
            notifyIfNotificationCannotBeShown()
            return
        }
        try {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        } catch (e: SecurityException) {
            // the permission was withdrawn between the check and the call
            notifyIfNotificationCannotBeShown()
        }
    }

    private fun canPostNotifications(context: Context): Boolean {
        val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        return permissionGranted && NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    private fun notifyIfNotificationCannotBeShown() {
        appScope.launch {
            lazySettingsRepository.get().run {
                val currentTime = Clock.System.now()
                val nextMessageTime =
                    Instant.fromEpochSeconds(devicePreferenceDataSource.notificationMessageShownPref.flow.first()).plus(TIME_UNTIL_NEXT_SNACKBAR)
                if (currentTime > nextMessageTime) {
                    devicePreferenceDataSource.notificationMessageShownPref.setValue(currentTime.epochSeconds)
                    SnackbarUtil.post(
                        { context -> context.getString(R.string.enable_notifications_title) },
                        { context -> context.getString(R.string.notification_settings) }
                    ) {
                        showAppNotificationsPermissions(application)
                    }
                }
            }
        }
    }

    companion object {
        /** Minimum gap between two snackbars about disabled notifications. */
        private val TIME_UNTIL_NEXT_SNACKBAR = 24.toDuration(DurationUnit.HOURS)

        private val SYSTEM_RESET_ACTIONS = setOf(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_LOCALE_CHANGED,
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED,
        )

        /**
         * Opens the system settings page of the app's notifications.
         */
        fun showAppNotificationsPermissions(context: Context) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/**
 * True when the app may set exact alarms (always before Android 12).
 */
fun Context.isAppAlarmAndRemindersEnabled(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    return alarmManager.canScheduleExactAlarms()
}

/**
 * Opens the system settings page where the user allows the app's alarms and reminders.
 */
fun Context.showAppAlarmAndRemindersSettings() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, android.net.Uri.parse("package:$packageName"))
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:$packageName"))
    }
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
