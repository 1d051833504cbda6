/*
 * Runs a WorkManager coroutine job that triggers a patriarchal blessing sync and logs its start
 * and any error.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.sync.patriarchalblessing.PatriarchalBlessingSync

class PatriarchalBlessingUpdateWorker(
    private val patriarchalBlessingSync: PatriarchalBlessingSync,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger.i { "PatriarchalBlessingUpdateWorker: updating" }
        // Any Exception from sync is caught and logged, so the worker still ends with
        // Result.success and WorkManager never retries a failed sync.
        try {
            patriarchalBlessingSync.sync()
        } catch (e: Exception) {
            Logger.e(throwable = e) {
                "Failed to refresh PatriarchalBlessingUpdateWorker"
            }
            Data.EMPTY
        }
        return Result.success()
    }
}
