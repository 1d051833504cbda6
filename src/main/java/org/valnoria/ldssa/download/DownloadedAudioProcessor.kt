/*
 * Turns a finished Android download into a saved audio record as a WorkManager worker. doWork
 * reads the download id from the input data and passes it to processDownloadedAudio. That method
 * looks up the matching queue item and finds the file the download manager wrote.
 * saveDownloadedAudio moves that file to a path keyed by audioId and inserts a DownloadedAudio row
 * only if the file is present there afterward. On success the queue item is deleted and an
 * analytics event is logged, while any missing piece yields false, which doWork maps to a failure
 * result.
 */
package org.valnoria.ldssa.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.UUID
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.mobile.download.DownloadManagerHelper

class DownloadedAudioProcessor(
    val fileSystem: FileSystem,
    private val analyticsUtil: AnalyticsUtil,
    private val downloadManagerHelper: DownloadManagerHelper,
    private val downloadRepository: DownloadRepository,
    private val fileUtil: GLFileUtil,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing key and a non-Long value both fall back to 0L, so neither is rejected by the
        // -1 check below.
        val androidDownloadIdValue = inputData.keyValueMap.getOrDefault("EXTRAS_ANDROID_DOWNLOAD_ID", 0L) as? Long ?: 0L
        val androidDownloadId = AndroidDownloadId(androidDownloadIdValue)
        if (androidDownloadId.value == -1L) {
            return Result.failure()
        }
        return if (processDownloadedAudio(androidDownloadId)) Result.success() else Result.failure()
    }

    suspend fun processDownloadedAudio(androidDownloadId: AndroidDownloadId): Boolean {
        val downloadQueue = downloadRepository.getByAndroidDownloadId(androidDownloadId) ?: return false

        // A blank destination URI gives null; otherwise the string is parsed as a file URI and
        // converted to an okio Path.
        val downloadedFilePath = downloadManagerHelper.getDestinationUri(androidDownloadId.value)
            .takeIf { it.isNotBlank() }
            ?.let { downloadedFileUri ->
                File(URI.create(downloadedFileUri)).toOkioPath()
            }
        if (downloadedFilePath == null || !fileSystem.exists(downloadedFilePath)) {
            return false
        }

        // The queue item is removed only after a successful save, so a failed run leaves it in the
        // repository.
        return saveDownloadedAudio(downloadQueueItem = downloadQueue, downloadedFilePath = downloadedFilePath).also { saveSuccess ->
            if (saveSuccess) {
                downloadRepository.deleteQueueItemByAndroidDownloadId(androidDownloadId)

                analyticsUtil.logAudioDownloaded(queueItem = downloadQueue)
            }
        }
    }

    suspend fun saveDownloadedAudio(downloadQueueItem: DownloadQueueItem, downloadedFilePath: Path): Boolean {
        val audioId = downloadQueueItem.audioId
            ?: return false.also {
                Logger.e("Cannot saveDownloadedAudio because audioId is null for [$downloadQueueItem]", CrashLogException())
            }

        val downloadedAudio = DownloadedAudio(
            DownloadedAudioId(UUID.randomUUID().toString()),
            downloadQueueItem.locale,
            downloadQueueItem.itemId,
            downloadQueueItem.subitemId,
            audioId,
            downloadQueueItem.audioType,
            downloadQueueItem.title,
            downloadedFilePath.let(fileSystem::metadataOrNull)?.size ?: 0L,
            null,
        )
        // The row is inserted only after the file is moved; the destination path depends on
        // audioId, not on the new row id.
        val destinationFile = fileUtil.getAudioFile(audioId = downloadedAudio.audioId)

        try {
            // Deleting first clears any earlier file stored for the same audioId, so the move does
            // not collide with it.
            fileSystem.delete(destinationFile)

            fileSystem.moveSafely(downloadedFilePath, destinationFile)
        } catch (e: IOException) {
            Logger.e("Failed to move downloaded audio file [$downloadedFilePath] -> [$destinationFile]", e)
            return false
        }

        // Success is judged by the destination existing after the move, not only by the move
        // throwing no exception.
        return fileSystem.exists(destinationFile).also { moved ->
            if (moved) {
                downloadRepository.glDatabase.downloadedAudioDao().insert(downloadedAudio)
            }
        }
    }
}
