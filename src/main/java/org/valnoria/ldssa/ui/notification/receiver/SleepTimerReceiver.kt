/*
 * Stops playback when the sleep timer fires. It logs the event, shows a long toast, starts an
 * asynchronous sleep timer reset in the application scope, and pauses MediaManager.
 */
package org.valnoria.ldssa.ui.notification.receiver

import org.valnoria.ldssa.receiver.Hilt_ShareIntentReceiver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.util.MediaPlayerUtil

@AndroidEntryPoint
class SleepTimerReceiver : Hilt_ShareIntentReceiver(10) {

    @Inject
    lateinit var mediaManager: MediaManager

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var mediaPlayerUtil: MediaPlayerUtil

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Logger.i { "Paused from sleep timer." }

        Toast.makeText(context, R.string.sleep_timer_stopped_playback, Toast.LENGTH_LONG).show()

        // Launched on appScope's own dispatcher without waiting, so the reset may finish after the
        // pause below.
        appScope.launch {
            mediaPlayerUtil.resetSleepTimer()
        }

        // Called directly on the receiving thread, not inside the coroutine.
        mediaManager.pause()
    }
}
