/*
 * WorkManager worker that reads an Android download id from its input data and passes it to
 * ContentItemUpdateUtil to install the downloaded content item, turning the boolean result into
 * success or failure. createInputDataBuilder writes the id under the same key that doWork reads,
 * so callers should build the worker's input with it.
 */
package org.valnoria.ldssa.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import javax.inject.Inject
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.util.ContentItemUpdateUtil

class DownloadedContentProcessor(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var contentItemUpdateUtil: ContentItemUpdateUtil

    init {
        // Injection runs in the constructor, so contentItemUpdateUtil is set before doWork can
        // run.
        Injector.get().inject(this)
    }

    override suspend fun doWork(): Result {
        val androidDownloadId = inputData.getLong(KEY_ANDROID_DOWNLOAD_ID, 0)

        if (androidDownloadId == -1L) {
            return Result.failure()
        }

        return if (contentItemUpdateUtil.installDownloadedContentItem(androidDownloadId))
            Result.success() else Result.failure()
    }

    companion object {
        private const val KEY_ANDROID_DOWNLOAD_ID = "EXTRAS_ANDROID_DOWNLOAD_ID"

        fun createInputDataBuilder(androidDownloadId: Long) =
            Data.Builder()
                .putLong(KEY_ANDROID_DOWNLOAD_ID, androidDownloadId)
    }
}
