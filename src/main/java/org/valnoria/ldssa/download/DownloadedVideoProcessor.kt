/*
 * Runs as a background worker that turns a finished Android system download into a saved video.
 * doWork reads the download id from the worker input, and processDownloadedVideo finds the
 * matching queue item and resolves the download manager's destination into a local path.
 * saveDownloadedVideo then moves that file to the video's own location and inserts a
 * DownloadedVideo row. The queue item is deleted only after the save succeeds, so any earlier
 * failure leaves it in place.
 */
package org.valnoria.ldssa.download

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.UUID
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideo
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadedVideoId
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.mobile.download.DownloadManagerHelper

@HiltWorker
class DownloadedVideoProcessor
@AssistedInject
constructor(
    private val fileSystem: FileSystem,
    private val analyticsUtil: AnalyticsUtil,
    private val downloadManagerHelper: DownloadManagerHelper,
    private val downloadRepository: DownloadRepository,
    private val fileUtil: GLFileUtil,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        with(inputData.keyValueMap) {
            // A missing key or a non-Long value becomes 0L, which the next line rejects along with
            // -1L.
            val androidDownloadId = AndroidDownloadId(get("EXTRAS_ANDROID_DOWNLOAD_ID") as? Long ?: 0L)
            if (androidDownloadId.value == -1L || androidDownloadId.value == 0L) return Result.failure()
            return if (processDownloadedVideo(androidDownloadId)) Result.success() else Result.failure()
        }
    }

    suspend fun processDownloadedVideo(androidDownloadId: AndroidDownloadId): Boolean {
        val downloadQueueItem = downloadRepository.getByAndroidDownloadId(androidDownloadId) ?: return false
        // A blank URI counts as no destination; File(URI) accepts only a file-scheme URI.
        val downloadPath = downloadManagerHelper.getDestinationUri(androidDownloadId.value).takeIf { it.isNotBlank() }
            ?.let {
                val fileUrl = URI.create(it)
                File(fileUrl).toOkioPath()
            }
        if (downloadPath == null || !fileSystem.exists(downloadPath)) return false

        val success = saveDownloadedVideo(downloadQueueItem, downloadPath)

        if (!success) return false

        downloadRepository.deleteQueueItemByAndroidDownloadId(androidDownloadId)

        // The analytics call is launched on the app scope, so this method returns true without
        // waiting for tracking to finish.
        analyticsUtil.appScope.launch(analyticsUtil.ioDispatcher) {
            with(analyticsUtil) {
                trackDownloadedVideo(downloadQueueItem)
            }
        }

        return true
    }

    suspend fun saveDownloadedVideo(downloadQueueItem: DownloadQueueItem, downloadPath: Path): Boolean {
        val videoId = downloadQueueItem.videoId
        if (videoId == null) {
            Logger.e(CrashLogException()) { "Cannot saveDownloadedAudio because audioId is null for [${downloadQueueItem}]" }
            return false
        }

        val downloadedVideo = DownloadedVideo(
            locale = downloadQueueItem.locale,
            itemId = downloadQueueItem.itemId,
            subitemId = downloadQueueItem.subitemId,
            videoId = videoId,
            title = downloadQueueItem.title,
            size = fileSystem.metadata(downloadPath).size ?: 0L,
            id = DownloadedVideoId(UUID.randomUUID().toString()),
            lastAccessed = null,
        )

        val newVideoFile = fileUtil.getVideoFile(downloadedVideo.videoId)

        // replace any existing file for this video with the downloaded one
        try {
            // Clears the target path first so the move can replace an earlier copy of this video.
            fileSystem.delete(newVideoFile)
            fileSystem.moveSafely(downloadPath, newVideoFile)
        } catch (e: IOException) {
            return false
        }

        // Confirms the move really produced the file before the row is written.
        if (!fileSystem.exists(newVideoFile)) return false

        downloadRepository.glDatabase.downloadedVideoDao().insert(downloadedVideo)
        return true
    }
}
