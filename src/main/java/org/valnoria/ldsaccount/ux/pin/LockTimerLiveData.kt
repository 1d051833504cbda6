/*
 * Publishes the milliseconds left until a lockout ends, or -1 when there is no lock, based on an
 * unlock time. Each new unlock time, and each activation, restarts a countdown that ticks every
 * INTERVAL. When the countdown finishes, the PIN try count is reset.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.valnoria.ldsaccount.prefs.PinPrefs

private const val INTERVAL = 500L

internal class LockTimerLiveData(
    private val unlockTimeLiveData: LiveData<Instant?>,
    private val pinPrefs: PinPrefs
) : MediatorLiveData<Long>() {

    private var timer: CountDownTimer? = null

    init {
        addSource(unlockTimeLiveData) { checkForLock(it) }
    }

    override fun onActive() {
        super.onActive()
        checkForLock(unlockTimeLiveData.value)
    }

    override fun onInactive() {
        // Stops ticking while nothing observes. onActive starts a fresh countdown from the current
        // unlock time.
        timer?.cancel()
        timer = null
        super.onInactive()
    }

    private fun checkForLock(unlockTime: Instant?) {
        // Cancels any running countdown so two timers never post values alternately.
        timer?.cancel()

        val now = Instant.now()

        if (unlockTime == null) {
            postValue(-1L)
        } else {
            // An unlock time 3 s ahead gives 3000, posting about 3000, 2500 and so on. A time
            // already passed gives zero or less, so the timer finishes at once.
            val duration = ChronoUnit.MILLIS.between(now, unlockTime)
            timer = object : CountDownTimer(duration, INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    postValue(millisUntilFinished)
                }

                override fun onFinish() {
                    pinPrefs.resetTryCount()
                    postValue(-1L)
                }
            }.also { it.start() }
        }
    }

}
