/*
 * Exposes queued downloads for display and forwards cancel requests to GLDownloadManager. Each
 * cancel runs on the IO dispatcher in GlobalScope, so it is not tied to this ViewModel's
 * lifecycle, and returns its Job.
 */
package org.valnoria.ldssa.ux.currentdownloads

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel

class CurrentDownloadsViewModel(
    downloadRepository: DownloadRepository,
    private val glDownloadManager: GLDownloadManager
) : BaseViewModel<Unit>() {

    /**
     * Fetched once at construction; the repository is not kept as a field.
     */
    val downloadQueueItems: LiveData<List<DownloadQueueItem>> = downloadRepository.getAllForDisplayLiveData()

    fun cancelDownload(androidDownloadId: Long) = GlobalScope.launch(Dispatchers.IO) {
        glDownloadManager.cancelDownload(androidDownloadId)
    }

    fun cancelAllDownloads() = GlobalScope.launch(Dispatchers.IO) {
        glDownloadManager.cancelAllDownloads()
    }
}
