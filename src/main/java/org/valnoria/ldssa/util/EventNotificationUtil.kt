/*
 * Schedules exact wake-up alarms that broadcast to EventNotificationReceiver at the start of each
 * upcoming event in the remote config, and decides whether a fired alarm should still send a
 * reminder. setupEventAlarms cancels the alarms whose ids were saved in prefs, schedules one alarm
 * per event that has a start time, and saves the new ids as a JSON string list. Ids are event list
 * indices, and the same id always rebuilds the same request code and intent, which is how a later
 * run finds and cancels them.
 */
package org.valnoria.ldssa.util

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.list
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.remoteconfig.UpcomingEventDto
import org.valnoria.ldssa.model.webservice.cdnconfig.CdnRemoteConfig
import org.valnoria.ldssa.receiver.EventNotificationReceiver

@Singleton
class EventNotificationUtil @Inject constructor(
    private val application: Application,
    private val alarmManager: AlarmManager,
    private val prefs: Prefs,
    private val json: Json,
) {

    /**
     * Runs in a global coroutine and returns its Job. Old alarms are cancelled before new ones are
     * scheduled, so an index left over from a longer earlier list stops firing.
     */
    fun setupEventAlarms(cdnRemoteConfig: CdnRemoteConfig) =
        GlobalScope.launch {
            // Clear past alarms
            if (prefs.cdnUpcomingEventsNotificationAlarmIds.isNotBlank()) {
                json.parse(String.serializer().list, prefs.cdnUpcomingEventsNotificationAlarmIds)
                    .takeIf { it.isNotEmpty() }
                    ?.let { ids ->
                        ids.forEach {
                            cancelAlarm(id = it)
                        }

                        // Prefs are only reset here when the stored list parsed to at least one
                        // id; the new list below overwrites them anyway.
                        prefs.cdnUpcomingEventsNotificationAlarmIds = ""
                    }
            }

            // Add new alarms
            val newAlarmIds = cdnRemoteConfig.getUpcomingEvents().events.mapIndexedNotNull { index, event ->
                val id = index.toString()
                // Events without a start get no alarm and no id, so ids can have gaps: if only
                // events 0 and 2 have starts, the saved list is ["0","2"].
                event.eventStart?.let { eventStart ->
                    createAlarm(id = id, eventStartDateTime = eventStart)
                    id
                }
            }
            prefs.cdnUpcomingEventsNotificationAlarmIds = json.stringify(String.serializer().list, newAlarmIds)
        }

    private fun createAlarmIntent(id: String) =
        Intent(application, EventNotificationReceiver::class.java).let { intent ->
            intent.putExtra(ALARM_INTENT_EXTRA_ID, id)
            intent.action = INTENT_ACTION_EVENT_NOTIFICATION_RECEIVER
            intent
        }

    private fun createAlarm(id: String, eventStartDateTime: OffsetDateTime) =
        GlobalScope.launch {
            // Make sure the receiver is enabled
            application.packageManager.setComponentEnabledSetting(
                ComponentName(application, EventNotificationReceiver::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP,
            )

            val intent = createAlarmIntent(id = id)
            // The request code is the id's string hash, so "0" gives 48; cancelAlarm rebuilds the
            // same code and intent to match this PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(application, id.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)

            val instant = eventStartDateTime.toInstant()
            val dateTime = OffsetDateTime.ofInstant(instant, ZoneId.systemDefault())
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, dateTime.toInstant().toEpochMilli(), pendingIntent)
        }

    private fun cancelAlarm(id: String) =
        alarmManager.cancel(PendingIntent.getBroadcast(application, id.hashCode(), createAlarmIntent(id = id), PendingIntent.FLAG_IMMUTABLE))

    /**
     * Returns true only while now lies strictly within ten minutes of the start or equals it. For
     * an 18:00 start, 17:55 gives true and 18:10 gives false; a missing start gives false.
     */
    suspend fun shouldAlarmSendNotificationReminder(upcomingEventDto: UpcomingEventDto): Boolean {
        val eventStart = upcomingEventDto.eventStart ?: return false
        val before = eventStart.minusMinutes(10)
        val after = eventStart.plusMinutes(10)
        val now = OffsetDateTime.now()
        return now.isAfter(before) && now.isBefore(after) || now.isEqual(eventStart)
    }

    companion object {
        const val ALARM_INTENT_EXTRA_ID = "event_id"

        private const val INTENT_ACTION_EVENT_NOTIFICATION_RECEIVER = "org.valnoria.ldssa.receiver.EventNotificationReceiver"
    }
}
