/*
 * Passes every broadcast it receives, whatever its action, to ShareUtil.handleShareIntent. The
 * call runs in a coroutine on the scope and dispatcher that ShareUtil itself exposes.
 */
package org.valnoria.ldssa.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldssa.util.ShareUtil

@AndroidEntryPoint
class ShareIntentReceiver : Hilt_ShareIntentReceiver(0) {

    @Inject
    lateinit var shareUtil: ShareUtil

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        super.onReceive(context, intent)
        // This local copy reads the lateinit field once, before the coroutine captures it.
        val shareUtil = shareUtil
        shareUtil.appScope.launch(shareUtil.ioDispatcher) {
            shareUtil.handleShareIntent(intent, context)
        }
    }
}
