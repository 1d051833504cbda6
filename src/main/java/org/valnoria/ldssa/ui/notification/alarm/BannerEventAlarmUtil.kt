package org.valnoria.ldssa.ui.notification.alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.ui.notification.receiver.BannerEventNotificationReceiver

class BannerEventAlarmUtil internal constructor(
    private val alarmUtil: AlarmUtil,
    private val devSettingsRepository: DevSettingsRepository,
    private val json: Json,
    private val appScope: CoroutineScope
) {
    suspend fun cancelAllExistingAlarms() {
        // The stored value is a JSON array of alarm ids; a blank string means none were stored.
        val existingIdsString = devSettingsRepository.bannerEventsNotificationAlarmIdsFlow.first()
        if (existingIdsString.isNotBlank()) {
            val existingAlarmIds: List<String> = json.decodeFromString(existingIdsString)
            existingAlarmIds.forEach {
                // This action must equal the one used when scheduling, or the cancel matches
                // nothing.
                alarmUtil.cancelAlarm(BannerEventNotificationReceiver::class.java, it, "org.valnoria.ldssa.receiver.BannerNotificationReceiver")
            }
        }
        // Cleared even when nothing was stored, so the next call decodes no stale ids.
        devSettingsRepository.devPreferenceDataSource.bannerEventsNotificationAlarmIdsPref.setValue("")
    }
}
