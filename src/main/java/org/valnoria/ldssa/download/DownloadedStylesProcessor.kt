/*
 * Background worker that passes an Android download id to StylesUpdateUtil for installing. The id
 * is packed into input data by createInputDataBuilder, and the worker's Result mirrors the boolean
 * that installDownloadedStyles returns.
 */
package org.valnoria.ldssa.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import javax.inject.Inject
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.util.StylesUpdateUtil

class DownloadedStylesProcessor(context: Context, params: WorkerParameters)
    : CoroutineWorker(context, params) {

    @Inject lateinit var stylesUpdateUtil : StylesUpdateUtil

    init {
        Injector.get().inject(this)
    }

    companion object {
        private const val KEY_ANDROID_DOWNLOAD_ID = "EXTRAS_ANDROID_DOWNLOAD_ID"

        fun createInputDataBuilder(androidDownloadId: Long) = Data.Builder()
            .putLong(KEY_ANDROID_DOWNLOAD_ID, androidDownloadId)
    }

    override suspend fun doWork(): Result {
        val androidDownloadId = inputData.getLong(KEY_ANDROID_DOWNLOAD_ID, 0)
        // An id of -1 fails at once without calling StylesUpdateUtil; a missing key reads as 0 and
        // is passed on like any other id.
        if (androidDownloadId == -1L) return Result.failure()
        return if (stylesUpdateUtil.installDownloadedStyles(androidDownloadId)) Result.success() else Result.failure()
    }
}
