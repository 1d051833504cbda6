/*
 * Runs a WorkManager coroutine job that updates sacred music through SacredMusicSync and maps its
 * Boolean outcome onto the work result.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.valnoria.ldssa.shared.sync.sacredmusic.SacredMusicSync

class MobileCdnUpdateWorker(
    private val sacredMusicSync: SacredMusicSync,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Skip periodic runs on Sundays
        if (inputData.isPeriodicAndSunday("MobileCdnUpdate Update Check")) return Result.success()

        // A false from update() becomes Result.failure, which ends this run as failed rather than
        // asking for a retry.
        if (!sacredMusicSync.update()) {
            return Result.failure()
        }
        return Result.success()
    }
}
