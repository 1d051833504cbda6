/*
 * Downloads a remote file through Android's DownloadManager, then passes the saved file to a
 * caller-supplied block, reporting progress through LiveData and returning an InstallResult.
 * install builds a request with createRequest and enqueues it. monitorDownloadProgress then polls
 * every 100 ms until the download finishes, and monitorPostProcessing locates the local file and
 * runs the block on it. A shared cancel flag, set by cancel(), is checked between these steps.
 * Each instance runs one install at a time, so a second concurrent call gets FAIL at once.
 */
package org.valnoria.mobile.download

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import org.valnoria.ldssa.R
import timber.log.Timber

class RemoteAssetInstaller(
    private val application: Application,
    private val downloadManagerHelper: DownloadManagerHelper,
) {
    /**
     * Updated with postValue, so polling code on any thread can publish progress and observers
     * receive the latest value on the main thread.
     */
    val installProgressLiveData = MutableLiveData<InstallProgress>()
    /**
     * Set only by cancel() and cleared when each install begins, so one cancel affects only the
     * install running at that moment.
     */
    private val isCanceled = AtomicBoolean(false)
    /**
     * Guard that keeps installs on this instance from overlapping; it is held from the
     * compareAndSet in install until its finally block.
     */
    private val activeInstall = AtomicBoolean(false)

    suspend fun install(
        sourceUri: String,
        destinationUri: String,
        applicationName: String,
        installItemName: String,
        cancelProcessorBlock: (File?) -> Unit = {},
        postDownloadProcessorBlock: suspend (File) -> Boolean,
    ): InstallResult {
        // Only the caller that flips false to true proceeds; any concurrent caller gets FAIL
        // without touching the running install's flags.
        if (activeInstall.compareAndSet(false, true)) {
            try {
                // Clearing the flag here discards any cancel() made before this install began, so
                // the check just below only catches a cancel that arrives in between.
                isCanceled.set(false)

                if (isCanceled.get()) {
                    cancelProcessorBlock(null)
                    return InstallResult(InstallResultType.CANCELED)
                }
                val request = createRequest(sourceUri, destinationUri, applicationName, installItemName)
                if (isCanceled.get()) {
                    cancelProcessorBlock(null)
                    return InstallResult(InstallResultType.CANCELED)
                }
                // The returned id is the only handle used for every later progress, metadata and
                // destination query and for cancelling.
                val androidDownloadId = downloadManagerHelper.enqueue(request)
                val downloadResult = monitorDownloadProgress(androidDownloadId, installItemName, cancelProcessorBlock)
                if (downloadResult.resultType == InstallResultType.SUCCESS) {
                    // The post-download block runs only after the download itself ended in
                    // SUCCESS.
                    return monitorPostProcessing(
                        androidDownloadId,
                        installItemName,
                        cancelProcessorBlock,
                        postDownloadProcessorBlock
                    )
                } else {
                    return downloadResult
                }
            } finally {
                // Runs on every return and on any exception from the caller's blocks, so a failed
                // install never leaves later calls locked out.
                activeInstall.set(false)
            }
        } else {
            return InstallResult(InstallResultType.FAIL)
        }
    }

    /**
     * Generates Java overloads, so Java callers can leave out the trailing name arguments.
     */
    @JvmOverloads
    fun createRequest(
        sourceUri: String,
        destinationUri: String,
        applicationName: String = "",
        installItemName: String = ""
    ): DownloadManager.Request {
        val source = Uri.parse(sourceUri)
        val dest = Uri.parse(destinationUri)
        val request = DownloadManager.Request(source)
        request.setTitle(installItemName)
        request.setDescription(applicationName)
        request.setDestinationUri(dest)
        request.setVisibleInDownloadsUi(false)
        return request
    }

    fun cancel() {
        isCanceled.set(true)
    }

    private suspend fun monitorDownloadProgress(
        androidDownloadId: Long,
        installItemName: String,
        cancelProcessorBlock: (File?) -> Unit
    ): InstallResult {
        var downloadProgress: DownloadProgress = downloadManagerHelper.getDownloadProgress(androidDownloadId)
        logDownloadProgress(downloadProgress, installItemName)
        // Cancel is checked before each 100 ms sleep, so a cancel is noticed within about one
        // interval and also stops the system download.
        while (!downloadManagerHelper.isDownloadFinished(downloadProgress)) {
            if (isCanceled.get()) {
                downloadManagerHelper.cancel(androidDownloadId)
                cancelProcessorBlock(null)
                return InstallResult(InstallResultType.CANCELED)
            }
            delay(100)
            downloadProgress = downloadManagerHelper.getDownloadProgress(androidDownloadId)
            logDownloadProgress(downloadProgress, installItemName)
        }

        // If the manager returns no metadata, the result is a plain FAIL with no message.
        val downloadMetaData = downloadManagerHelper.getDownloadMetaData(androidDownloadId)
        if (downloadMetaData != null) {
            val status = downloadMetaData.statusId
            val uri = downloadMetaData.uri
            val localUri = downloadMetaData.localUri
            // A cancel that lands after the download finished passes the downloaded file, not
            // null, to the cancel block.
            if (isCanceled.get()) {
                cancelProcessorBlock(File(URI.create(localUri)))
                return InstallResult(InstallResultType.CANCELED)
            }
            Timber.i("Download Completed for [%s] -> [ %s] status [%d]  reason [%d]", uri, localUri, status, downloadMetaData.reasonId)

            // Any status other than STATUS_SUCCESSFUL ends as a
            // non-retryable FAIL with a user message.
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                return handleDownloadFailure(downloadMetaData, installItemName)
            }
            return InstallResult(InstallResultType.SUCCESS)
        }
        return InstallResult(InstallResultType.FAIL)
    }

    /**
     * Builds a non-retryable FAIL whose message is the download_file_failed string filled in with
     * the item name.
     */
    private fun handleDownloadFailure(downloadMetaData: DownloadMetaData, installItemName: String): InstallResult {
        val reason = downloadMetaData.reasonId
        return if (reason == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
            InstallResult(InstallResultType.FAIL, application.getString(R.string.download_file_failed, installItemName), false)
        } else {
            InstallResult(InstallResultType.FAIL, application.getString(R.string.download_file_failed, installItemName), false)
        }
    }

    private suspend fun monitorPostProcessing(
        androidDownloadId: Long,
        installItemName: String,
        cancelProcessorBlock: (File?) -> Unit,
        postDownloadProcessorBlock: suspend (File) -> Boolean
    ): InstallResult {
        logPostProcessing(installItemName)

        val destinationUri = downloadManagerHelper.getDestinationUri(androidDownloadId)
        // With no destination recorded there is no file to process, so the install fails without
        // calling either block.
        if (destinationUri.isBlank()) {
            return InstallResult(InstallResultType.FAIL)
        }

        // File(URI) throws IllegalArgumentException unless the URI is an absolute file URI.
        val localFile = File(URI.create(destinationUri))
        if (isCanceled.get()) {
            cancelProcessorBlock(localFile)
            return InstallResult(InstallResultType.CANCELED)
        }
        // The block's boolean maps straight to SUCCESS or FAIL, and no cancel check follows it.
        val nextResultSuccess = postDownloadProcessorBlock(localFile)
        return if (nextResultSuccess) {
            InstallResult(InstallResultType.SUCCESS)
        } else {
            InstallResult(InstallResultType.FAIL)
        }
    }

    private fun logDownloadProgress(downloadProgress: DownloadProgress, installItemName: String) {
        val progress = downloadProgress.progress
        // The maximum is fixed at 1000, so observers read progress against 1000; a progress of 250
        // shows a quarter done.
        val maxProgress = 1000
        val progressMessage = application.getString(R.string.downloading_x, installItemName)
        val installProgress = InstallProgress(progress, maxProgress, progressMessage, "", false, InstallProgressPhaseType.DOWNLOAD)
        installProgressLiveData.postValue(installProgress)
    }

    private fun logPostProcessing(installItemName: String) {
        // A zero maximum together with indeterminate set to true tells observers that
        // post-processing has no measurable progress.
        val progress = 0
        val maxProgress = 0
        val postDownloadMessage = application.getString(R.string.downloading_x, installItemName)
        val installProgress = InstallProgress(progress, maxProgress, postDownloadMessage, "", true, InstallProgressPhaseType.POST_PROCESSING)
        installProgressLiveData.postValue(installProgress)
    }

    data class InstallProgress(
        val progress: Int,
        val maxProgress: Int,
        val userMessage: String = "",
        val logMessage: String = "",
        val indeterminate: Boolean = false,
        val phaseType: InstallProgressPhaseType = InstallProgressPhaseType.DOWNLOAD
    )

    /**
     * retryAble defaults to false, and every result built in this class leaves it false.
     */
    data class InstallResult(
        val resultType: InstallResultType,
        val message: String = "",
        val retryAble: Boolean = false
    )

    enum class InstallResultType {
        SUCCESS, FAIL, CANCELED
    }

    enum class InstallProgressPhaseType {
        DOWNLOAD, POST_PROCESSING
    }
}
