/*
 * Installs a catalog or tips file that the system download manager has finished fetching, running
 * as a WorkManager coroutine worker. doWork reads the download id from input data made by
 * createInputDataBuilder. processDownloadedQueueItem then gets the file from the download manager,
 * finds the matching queue row and picks an install, merge or diff step by its media type. After a
 * handled type, postInstallFixes runs and the queue row is deleted. Any early return keeps the row
 * and reports failure.
 */
package org.valnoria.ldssa.download

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import java.io.File
import java.net.URI

import javax.inject.Inject

import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.util.CatalogUtil
import org.valnoria.ldssa.util.TipsUtil
import org.valnoria.mobile.download.DownloadManagerHelper

import timber.log.Timber

class DownloadedCatalogProcessor(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var annotationRepository: AnnotationRepository

    @Inject
    lateinit var catalogUtil: CatalogUtil

    @Inject
    lateinit var downloadManagerHelper: DownloadManagerHelper

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var tipsUtil: TipsUtil

    init {
        // Injection runs in the constructor, so every lateinit field is set before WorkManager
        // calls doWork.
        Injector.get().inject(this)
    }

    override suspend fun doWork(): Result {
        // A missing key yields 0, not -1, so only an explicit -1 is rejected here; 0 still goes on
        // to the lookups below.
        val androidDownloadId = inputData.getLong(KEY_ANDROID_DOWNLOAD_ID, 0L)
        if (androidDownloadId == -1L) return Result.failure()
        val result = processDownloadedQueueItem(androidDownloadId)
        return if (result) Result.success() else Result.failure()
    }

    private suspend fun processDownloadedQueueItem(
        androidDownloadId: Long,
    ): Boolean {
        val catalogUri = downloadManagerHelper.getDestinationUri(androidDownloadId)
        // A blank destination means there is no file, so the worker fails before touching the
        // queue.
        if (catalogUri.isBlank()) return false
        val file = File(URI.create(catalogUri))

        val downloadQueueItem = downloadRepository.getByAndroidDownloadId(androidDownloadId)
            ?: return false

        when (downloadQueueItem.mediaType) {
            ItemMediaType.CATALOG -> {
                // Only full catalogs and catalog diffs clear the stored catalog download id; role
                // and tips downloads leave it as it is.
                prefs.catalogAndroidDownloadId = 0L
                catalogUtil.installDownloadedCompressedCatalog(downloadQueueItem.languageId, file)
            }

            ItemMediaType.CATALOG_DIFF -> {
                prefs.catalogAndroidDownloadId = 0L
                catalogUtil.applyCatalogDiff(downloadQueueItem.languageId, file)
            }

            ItemMediaType.CATALOG_ROLE -> {
                // With a null version nothing is merged, yet the flow still succeeds and deletes
                // the queue row.
                downloadQueueItem.version?.let {
                    catalogUtil.mergeRoleCatalog(downloadQueueItem.languageId, file, it)
                }
            }

            ItemMediaType.CATALOG_ROLE_DIFF -> {
                catalogUtil.applyRoleCatalogDiff(downloadQueueItem.languageId, file)
            }

            ItemMediaType.TIPS -> {
                tipsUtil.installDownloadedCompressedTips(file)
            }

            else -> {
                Timber.e(
                    "Unsupported type in DownloadedCatalogProcessor [%s]",
                    downloadQueueItem.mediaType
                )
                // Unsupported types skip the post-install fixes and keep their queue row.
                return false
            }
        }

        postInstallFixes()

        // The row is removed only after the install step and the fixes have run.
        downloadRepository.deleteQueueItemByAndroidDownloadId(androidDownloadId)
        return true
    }

    private suspend fun postInstallFixes() {
        // Errors are logged and swallowed, so a failing fix does not fail a download that was
        // already installed.
        try {
            annotationRepository.fixAllSubitemIdsMissingLocale()
        } catch (e: Exception) {
            Timber.e(e, "Failed to AppUpgradeUtil.fixAllSubitemIdsMissingLocale()")
        }
    }

    companion object {
        private const val KEY_ANDROID_DOWNLOAD_ID = "EXTRAS_ANDROID_DOWNLOAD_ID"

        /**
         * Returns the builder, not built Data, so callers can add more values before calling
         * build().
         */
        fun createInputDataBuilder(
            androidDownloadId: Long,
        ) = Data.Builder()
            .putLong(KEY_ANDROID_DOWNLOAD_ID, androidDownloadId)

    }
}
