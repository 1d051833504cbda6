/*
 * Keeps one exact alarm per banner that asks for an event-start notification, sent to
 * BannerEventNotificationReceiver with a fixed action. The ids of the alarms set are stored as a
 * JSON list of strings in a dev preference, so cancelAllExistingAlarms can cancel exactly those
 * and then clear the list. createAlarms overwrites that list rather than adding to it, so alarms
 * not cancelled beforehand drop out of it.
 */
package org.valnoria.ldssa.ui.notification.alarm

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerEntity
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.ui.notification.receiver.BannerEventNotificationReceiver

class BannerEventAlarmUtil internal constructor(
    private val alarmUtil: AlarmUtil,
    private val devSettingsRepository: DevSettingsRepository,
    private val json: Json,
    private val appScope: CoroutineScope
) {
    suspend fun cancelAllExistingAlarms() {
        // The value is the JSON list written by createAlarms, or blank when nothing is stored or
        // it was cleared. A blank value is skipped because it does not decode as a list.
        val existingIdsString = devSettingsRepository.bannerEventsNotificationAlarmIdsFlow.first()
        if (existingIdsString.isNotBlank()) {
            val existingAlarmIds: List<String> = json.decodeFromString(existingIdsString)
            existingAlarmIds.forEach {
                // The action must match the one used in createAlarms, or the cancel will not find
                // the alarm.
                alarmUtil.cancelAlarm(BannerEventNotificationReceiver::class.java, it, "org.valnoria.ldssa.receiver.BannerNotificationReceiver")
            }
        }
        // The list is cleared even when it was already blank.
        devSettingsRepository.devPreferenceDataSource.bannerEventsNotificationAlarmIdsPref.setValue("")
    }

    /**
     * Sets an alarm at the event start of each banner that asks to notify on it and whose event is
     * still ahead, and stores their ids (the banner ids) for cancelAllExistingAlarms.
     */
    @OptIn(ExperimentalTime::class)
    suspend fun createAlarms(banners: List<BannerEntity>) {
        // The event start is converted with the banner's own time zone id and compared with now. A
        // banner without a start, without the flag, or starting at or before now gets no alarm and
        // is left out of the list.
        val alarmIds = banners.mapNotNull { banner ->
            val eventStart = banner.eventStartDateTime?.let { Banner.convertToInstant(it, banner.eventStartTimeZoneId) }
            if (!banner.notifyOnEventStart || eventStart == null || eventStart <= Clock.System.now()) return@mapNotNull null
            // The instant becomes device-local time here, and AlarmUtil reads it back in the same
            // zone, so the alarm fires at the event's instant.
            alarmUtil.createDailyAlarm(banner.id.value, eventStart.toLocalDateTime(TimeZone.currentSystemDefault()), "org.valnoria.ldssa.receiver.BannerNotificationReceiver", BannerEventNotificationReceiver::class.java)
            banner.id.value
        }
        // Replaces the stored list; an empty banner list stores "[]".
        devSettingsRepository.devPreferenceDataSource.bannerEventsNotificationAlarmIdsPref.setValue(json.encodeToString(alarmIds))
    }
}
