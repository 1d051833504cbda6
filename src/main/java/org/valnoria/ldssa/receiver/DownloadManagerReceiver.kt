/*
 * Reacts to the system download-complete broadcast. It reads the download ID from the intent,
 * drops missing or non-positive IDs, and passes the rest to
 * glDownloadManager.processDownloadResult in a coroutine on the injected scope and dispatcher. Any
 * other action is ignored.
 */
package org.valnoria.ldssa.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.mobile.download.DownloadManagerHelper

@AndroidEntryPoint
class DownloadManagerReceiver : Hilt_ShareIntentReceiver(1) {

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var downloadManagerHelper: DownloadManagerHelper

    @Inject
    lateinit var glDownloadManager: GLDownloadManager

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                // When the extra is absent, -1 is returned, so the check below catches it along
                // with zero.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (downloadId <= 0L) return
                // onReceive returns without waiting, and processing runs later on ioDispatcher.
                appScope.launch(ioDispatcher) {
                    glDownloadManager.processDownloadResult(AndroidDownloadId(downloadId))
                }
            }
        }
    }
}
