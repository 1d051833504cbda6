/*
 * Runs one call to catalogAssetsUtil.migrateFullPdfToSinglePdf() as a background coroutine job,
 * with its dependencies supplied through Hilt assisted injection. Any exception from that call is
 * logged and then swallowed.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.util.CatalogAssetsUtil

@HiltWorker
class FullPdfToSinglePdfUpgradeWorker @AssistedInject constructor(
    private val catalogAssetsUtil: CatalogAssetsUtil,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger.e { "FullPdfToSinglePdfUpgradeWorker: updating" }
        try {
            catalogAssetsUtil.migrateFullPdfToSinglePdf()
        } catch (ex: Exception) {
            Logger.e(ex) { "Failed to FullPdfToSinglePdfUpgradeWorker" }
        }
        // Success is returned even after a caught failure, so WorkManager does not retry this job.
        return Result.success()
    }
}
