/*
 * Schedules the one-shot alarms for per-type daily notifications: quote, verse, tip of the week,
 * and a shared prayer-and-study receiver for every other type. Each alarm uses the enum name as
 * its id and the receiver class name as its action, so setting and cancelling address the same
 * alarm. AlarmUtil sets a single exact alarm, so the next one comes only from calling setupAlarm
 * again, directly or through resetAlarm with the stored time.
 */
package org.valnoria.ldssa.ui.notification.alarm

import android.content.BroadcastReceiver
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.receiver.PrayerStudyNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.QuoteOfTheDayNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.TipOfTheWeekNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.VerseOfTheDayNotificationReceiver

class DailyAlarmUtil internal constructor(
    private val alarmUtil: AlarmUtil,
    private val appScope: CoroutineScope
) {
    /**
     * Sets the daily alarm of the type at the time (today, or tomorrow when the time has passed);
     * a null time cancels it.
     */
    @OptIn(ExperimentalTime::class)
    fun setupAlarm(time: LocalTime?, notificationType: NotificationType) {
        // Runs on appScope with its default dispatcher and returns before anything is scheduled or
        // cancelled.
        appScope.launch {
            if (time == null) {
                // Uses the same id and action as createDailyAlarm below, so this cancels the alarm
                // that setupAlarm set.
                alarmUtil.cancelAlarm(receiverClass(notificationType), notificationType.name, receiverClass(notificationType).name)
                return@launch
            }
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            // At 14:30, a time of 09:00 gives tomorrow at 09:00 and a time of 15:00 gives today at
            // 15:00. A time equal to now goes to tomorrow because the comparison is strict.
            val triggerDate = if (today.atTime(time) > now) today else today.plus(1, DateTimeUnit.DAY)
            createDailyAlarm(
                triggerDateTime = triggerDate.atTime(time),
                id = notificationType.name,
                action = receiverClass(notificationType).name,
                notificationType = notificationType
            )
        }
    }

    /**
     * Sets the alarm of the type again from its stored time, after it fired or after a reboot or
     * a clock change.
     */
    suspend fun resetAlarm(notificationType: NotificationType, settingsRepository: SettingsRepository) {
        val prefs = settingsRepository.userPreferenceDataSource
        // Every type other than quote and verse reads the prayer and gospel study time,
        // TIP_OF_THE_WEEK included. A null stored time cancels through setupAlarm.
        val time = when (notificationType) {
            NotificationType.QUOTE_OF_THE_DAY -> prefs.quoteOfTheDayNotificationTimePref.flow.first()
            NotificationType.VERSE_OF_THE_DAY -> prefs.verseOfTheDayNotificationTimePref.flow.first()
            else -> prefs.dailyPrayerAndGospelStudyNotificationTimePref.flow.first()
        }
        // Returns once the coroutine is launched, not once the alarm is set.
        setupAlarm(time, notificationType)
    }

    suspend fun resetVerseOfTheDayAlarm(settingsRepository: SettingsRepository) {
        resetAlarm(NotificationType.VERSE_OF_THE_DAY, settingsRepository)
    }

    /**
     * The tip of the week comes at 10:00, the time its setting sets.
     */
    fun resetTipOfTheWeekAlarm() {
        // The time is fixed rather than read from preferences. Like the daily types, setupAlarm
        // picks today or tomorrow at 10:00, whatever the day of the week.
        setupAlarm(LocalTime(10, 0), NotificationType.TIP_OF_THE_WEEK)
    }

    private fun createDailyAlarm(triggerDateTime: LocalDateTime, id: String, action: String, notificationType: NotificationType) {
        alarmUtil.createDailyAlarm(
            receiverClass = receiverClass(notificationType),
            triggerDateTime = triggerDateTime,
            id = id,
            action = action
        )
    }

    /**
     * The class name returned here also serves as the intent action, so changing a mapping changes
     * both.
     */
    private fun receiverClass(notificationType: NotificationType): Class<out BroadcastReceiver> = when (notificationType) {
        NotificationType.QUOTE_OF_THE_DAY -> QuoteOfTheDayNotificationReceiver::class.java
        NotificationType.VERSE_OF_THE_DAY -> VerseOfTheDayNotificationReceiver::class.java
        NotificationType.TIP_OF_THE_WEEK -> TipOfTheWeekNotificationReceiver::class.java
        else -> PrayerStudyNotificationReceiver::class.java
    }
}
