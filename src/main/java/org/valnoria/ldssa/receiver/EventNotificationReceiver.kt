/*
 * Handles broadcasts for upcoming-event reminders. When the action is a package replacement, a
 * boot, a time zone change or a time change, the receiver reschedules the event alarms through
 * eventNotificationUtil. Any other broadcast is treated as an alarm that carries an "event_id"
 * extra, which selects an event from the upcoming-events JSON stored in prefs. If
 * eventNotificationUtil approves that event, a notification is built and posted. Injection must
 * run first in onReceive, because every other member reads the lateinit fields.
 */
package org.valnoria.ldssa.receiver

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.remoteconfig.UpcomingEventDto
import org.valnoria.ldssa.model.remoteconfig.UpcomingEventsDto
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.cdnconfig.CdnRemoteConfig
import org.valnoria.ldssa.ui.notification.NotificationChannels
import org.valnoria.ldssa.util.EventNotificationUtil

class EventNotificationReceiver : BroadcastReceiver() {
    @Inject
    lateinit var cdnRemoteConfig: CdnRemoteConfig

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var languageRepository: LanguageRepository

    @Inject
    lateinit var eventNotificationUtil: EventNotificationUtil

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var screensRepository: ScreensRepository

    @Inject
    lateinit var studyPlanRepository: StudyPlanRepository

    override fun onReceive(context: Context, intent: Intent?) {
        // The injector is set up from the application context before inject fills the fields;
        // reading any lateinit field before this throws UninitializedPropertyAccessException.
        Injector.init(context.applicationContext as Application)
        Injector.get().inject(this)
        // Reschedule the event alarms after an update, a reboot or a clock change
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED || intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_TIMEZONE_CHANGED || intent?.action == Intent.ACTION_TIME_CHANGED) {
            eventNotificationUtil.setupEventAlarms(cdnRemoteConfig)
        } else {
            verifyAndShowNotification(intent, context)
        }
    }

    /**
     * The work runs in a coroutine on GlobalScope, so onReceive returns without waiting for the
     * parsing and the suspend calls.
     */
    private fun verifyAndShowNotification(intent: Intent?, context: Context) = GlobalScope.launch {
        // A null intent or a missing extra ends the coroutine without posting anything.
        val id = intent?.getStringExtra("event_id") ?: return@launch
        val upcomingEventsDto = json.parse(
            UpcomingEventsDto.serializer(),
            prefs.cdnConfigUpcomingEvents
        )
        // The id is used as a list position, so "2" selects the third event; a non-numeric id
        // throws NumberFormatException and an out-of-range id throws IndexOutOfBoundsException.
        val upcomingEvent = upcomingEventsDto.events[id.toInt()]

        if (eventNotificationUtil.shouldAlarmSendNotificationReminder(upcomingEvent))
            showNotification(context, id, upcomingEvent)
    }

    internal suspend fun showNotification(context: Context, eventId: String, upcomingEvent: UpcomingEventDto) {
        val languageId = languageRepository.getLastActiveScreenLanguageId()
        // Falls back to "eng" when no locale is found for the last active language id.
        val locale = languageRepository.getLocaleById(languageId) ?: "eng"
        val intent = externalIntents.getWatchUpcomingEventIntent(upcomingEvent, locale)

        val start = upcomingEvent.eventStart
        // An event without a start time produces no notification.
        if (start != null) {
            // FORMAT_NO_MONTH_DAY drops the day of the month and FORMAT_SHOW_YEAR keeps the year
            // in the subtitle.
            val timeDate = DateUtils.formatDateTime(
                context,
                start.toInstant().toEpochMilli(),
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
            )
            // Using eventId.hashCode() as the notification id means a second alarm for the same
            // event replaces the earlier notification instead of adding another.
            notificationManager.notify(eventId.hashCode(), context.buildEventNotification(eventId, intent, timeDate))
        }
    }

    private fun Context.buildEventNotification(eventId: String, intent: Intent, subtitle: String): Notification {
        val builder = NotificationCompat.Builder(this, NotificationChannels.EVENT.channelId)
        builder.setSmallIcon(R.drawable.ic_stat_ldssa)
        builder.setContentTitle(this.getString(R.string.general_conference))
        builder.setContentText(subtitle)
        // The tap target and the watch action use the same request code, intent and flags 0, so
        // both resolve to the same PendingIntent.
        builder.setContentIntent(
            PendingIntent.getActivity(
                this,
                eventId.hashCode(),
                intent,
                0
            )
        )
        // Tapping the notification also dismisses it.
        builder.setAutoCancel(true)
        builder.setGroup(GROUP_KEY_EVENT_NOTIFICATIONS)
        // Public visibility shows the full title and subtitle on the lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.addAction(
            R.drawable.ic_lds_media_video_24dp,
            this.getString(R.string.watch_now),
            PendingIntent.getActivity(this, eventId.hashCode(), intent, 0)
        )
        return builder.build()
    }

    companion object {
        /**
         * This shared group key lets the system bundle several event notifications together.
         */
        const val GROUP_KEY_EVENT_NOTIFICATIONS = "event_notifications"
    }
}
