/*
 * Worker that finishes a downloaded PDF. It looks up the queue row for the Android download id and
 * finds the file the download manager wrote. It copies that file to the item's PDF location,
 * records a DownloadedPdf row, and then deletes the queue row. processDownloadedPdf runs these
 * steps in order, and saveDownloadedPdf does the copy and the insert. Any false return along the
 * way makes doWork report failure.
 */
package org.valnoria.ldssa.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import java.net.URI
import javax.inject.Inject
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.gl.downloadedpdf.DownloadedPdf
import org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.ext.LdsFileUtil
import timber.log.Timber

class DownloadedPdfProcessor(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var downloadManagerHelper: DownloadManagerHelper

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var fileUtil: GLFileUtil

    init {
        Injector.get().inject(this)
    }

    override suspend fun doWork(): Result {
        val androidDownloadId = inputData.getLong(KEY_ANDROID_DOWNLOAD_ID, 0)

        if (androidDownloadId == -1L) {
            return Result.failure()
        }

        return if (processDownloadedPdf(androidDownloadId)) Result.success() else Result.failure()
    }

    internal suspend fun processDownloadedPdf(androidDownloadId: Long): Boolean {
        // A missing queue row stops the work, since it supplies itemId, languageId and version.
        val downloadQueueItem = downloadRepository.getByAndroidDownloadId(androidDownloadId) ?: return false

        val destinationUri = downloadManagerHelper.getDestinationUri(androidDownloadId)
        // A blank destination URI gives null rather than a File, and the next check treats null as
        // a missing download.
        val downloadedFile = if (destinationUri.isNotBlank()) File(URI.create(destinationUri)) else null

        if (downloadedFile == null || !downloadedFile.exists()) {
            Timber.w("Downloaded file does NOT exist (${downloadedFile?.absolutePath})")
            return false
        }

        if (!saveDownloadedPdf(downloadQueueItem, downloadedFile)) {
            Timber.w("Failed to save downloaded file to final location")

            return false
        }

        // This runs only after the PDF is copied and recorded, so any earlier failure leaves the
        // queue row in place.
        downloadRepository.deleteQueueItemByAndroidDownloadId(androidDownloadId)
        return true
    }

    internal suspend fun saveDownloadedPdf(downloadQueueItem: DownloadQueueItem, downloadedFile: File): Boolean {
        // The row takes its itemId, languageId and installed version from the queued request, so
        // it describes what was queued.
        val downloadedPdf = DownloadedPdf()
        downloadedPdf.itemId = downloadQueueItem.itemId
        downloadedPdf.languageId = downloadQueueItem.languageId
        downloadedPdf.installedVersion = downloadQueueItem.version

        // Move pdf file to pdf directory
        val pdfFile = fileUtil.getContentPdfFile(downloadQueueItem.itemId)
        try {
            // Overwrite is true, so an existing PDF for the same itemId is replaced. The source
            // file is deleted only after copyTo returns without throwing.
            downloadedFile.copyTo(pdfFile, true)
            LdsFileUtil.deleteQuietly(downloadedFile)
        } catch (e: IOException) {
            Timber.e(e, "Failed to move pdf file for itemId: ${downloadQueueItem.itemId}")
            return false
        }

        // The database row is inserted only after the target file is confirmed present, so this
        // method never records a PDF whose file is absent.
        if (!pdfFile.exists()) {
            return false
        }

        downloadRepository.insertDownloadedPdf(downloadedPdf)
        return true
    }

    companion object {
        private const val KEY_ANDROID_DOWNLOAD_ID = "EXTRAS_ANDROID_DOWNLOAD_ID"

        fun createInputDataBuilder(androidDownloadId: Long) =
            Data.Builder()
                .putLong(KEY_ANDROID_DOWNLOAD_ID, androidDownloadId)
    }
}
