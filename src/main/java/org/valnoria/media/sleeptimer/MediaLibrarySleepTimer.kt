/*
 * Keeps a wall-clock sleep deadline in memory, loaded from the repository when constructed, and
 * pushes the seconds left to registered listeners once a second on the main thread. sleepAfter
 * schedules an exact alarm that broadcasts to SleepTimerReceiver, stores the new deadline,
 * restarts the tick loop and hands the deadline to the caller. If the loaded deadline has already
 * passed, the persisted timer is reset to off. Listeners receive null once the deadline passes,
 * which ends the loop.
 */
package org.valnoria.media.sleeptimer

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.widget.Toast
import co.touchlab.kermit.Logger
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.notification.receiver.SleepTimerReceiver
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository

class MediaLibrarySleepTimer(
    val application: Application,
    val mediaLibraryPlayerRepository: MediaLibraryPlayerRepository,
) {
    var sleepTimeMs: Long?
    val mediaLibrarySleepTimeListeners = mutableListOf<(Int?) -> Unit>()
    private var tickJob: Job? = null

    init {
        // runBlocking holds the constructing thread until the repository flow yields its first
        // value.
        sleepTimeMs = runBlocking { mediaLibraryPlayerRepository.sleepTimerMsFlow.first() }
        if (isRunning()) {
            tickJob = GlobalScope.launch(Dispatchers.Main) {
                // Emits the seconds left once a second until the timer has run out
                flow {
                    while (true) {
                        val timeLeft = timeLeftInSecs()
                        emit(timeLeft)
                        // timeLeftInSecs clears sleepTimeMs once the deadline is past, so this
                        // final null tells listeners the timer ended.
                        if (timeLeft == null) break
                        delay(1000L)
                    }
                }.collect { timeLeft ->
                    mediaLibrarySleepTimeListeners.forEach { it(timeLeft) }
                }
            }
        } else {
            // No live deadline, so the persisted type and time are reset to off and zero in the
            // background.
            sleepTimeMs = null
            GlobalScope.launch {
                mediaLibraryPlayerRepository.setSleepTimerType(MediaLibrarySleepTimerType.OFF)
                mediaLibraryPlayerRepository.setSleepTimerMs(0L)
            }
        }
    }

    private fun timeLeftInSecs(): Int? {
        val sleepTimeMs = sleepTimeMs ?: return null
        // The extra 1000 ms gives a one-second grace: with a deadline of 10,000 and now 9,500,
        // 1,500 ms gives 1 second; at 10,800, 200 ms gives 0; only after 11,000 does it go
        // negative and clear the timer.
        val timeLeftMs = sleepTimeMs + 1000L - System.currentTimeMillis()
        if (timeLeftMs < 0L) {
            this.sleepTimeMs = null
            return null
        }
        return (timeLeftMs / 1000L).toInt()
    }

    /**
     * A null deadline compares against -1, so it reports false.
     */
    fun isRunning() = System.currentTimeMillis() < (sleepTimeMs ?: -1L)

    fun sleepAfter(minutes: Int, onRegistered: (Long) -> Unit) {
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        now.add(Calendar.MINUTE, minutes)

        val until: Long = now.timeInMillis
        // The fixed request code and intent make this PendingIntent match the one from earlier
        // calls, so the cancel below removes any alarm already set.
        val pendingIntent = PendingIntent.getBroadcast(
            application,
            234324243,
            Intent(application, SleepTimerReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        // On Android 12 and later without exact-alarm permission, only a toast and the settings
        // screen appear; sleepTimeMs stays as it was and onRegistered is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
           Toast.makeText(application, R.string.sleep_timer_start_failed, Toast.LENGTH_LONG).show()
            application.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            try {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, until, pendingIntent)
                sleepTimeMs = until
                // Cancelling the old loop keeps a single ticker emitting to listeners.
                tickJob?.cancel()
                tickJob = GlobalScope.launch(Dispatchers.Main) {
                    // Emits the seconds left once a second until the timer has run out
                    flow {
                        while (true) {
                            val timeLeft = timeLeftInSecs()
                            emit(timeLeft)
                            if (timeLeft == null) break
                            delay(1000L)
                        }
                    }.collect { timeLeft ->
                        mediaLibrarySleepTimeListeners.forEach { it(timeLeft) }
                    }
                }
            } catch (e: RemoteException) {
                Logger.e(e) { "Unable to start sleep timer" }
                return
            }
            // Not reached when scheduling throws RemoteException.
            onRegistered.invoke(now.timeInMillis)
        }
    }
}
