/*
 * Decides whether reminder alarms can be shown and, when they cannot, nudges the user toward the
 * system setting at most once a day. It returns true right away when the application reports
 * alarms and reminders enabled. Otherwise it reads the epoch-second time of the last nudge from
 * device preferences. It posts a snackbar with a settings action only after 24 hours have passed,
 * saving the new time first.
 */
package org.valnoria.ldssa.ui.notification

import android.app.Application

import javax.inject.Inject

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.coroutines.flow.first

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

@OptIn(ExperimentalTime::class)
class SystemAlarmReminderUtils @Inject constructor(
    private val application: Application,
    private val lazySettingsRepository: dagger.Lazy<SettingsRepository>,
) {

    companion object {
        private val TIME_UNTIL_NEXT_SNACKBAR = 24.toDuration(DurationUnit.HOURS)
    }

    suspend fun notifyIfAlarmCannotBeShown(): Boolean {
        if (application.isAppAlarmAndRemindersEnabled()) {
            return true
        }

        lazySettingsRepository.get().run {
            val currentTime = Clock.System.now()
            val timeMessageShown =
                Instant.fromEpochSeconds(devicePreferenceDataSource.alarmMessageShownPref.flow.first()).plus(TIME_UNTIL_NEXT_SNACKBAR)

            if (currentTime > timeMessageShown) {
                devicePreferenceDataSource.alarmMessageShownPref.setValue(currentTime.epochSeconds)
                SnackbarUtil.post(
                    { context -> context.getString(R.string.ssa_alarm_snackbar_text) },
                    { context -> context.getString(R.string.ssa_alarm_snackbar_action_settings) }
                ) {
                    this@SystemAlarmReminderUtils.application.showAppAlarmAndRemindersSettings()
                }
            }
        }

        // Returns false whether or not a snackbar was posted.
        return false
    }

}
