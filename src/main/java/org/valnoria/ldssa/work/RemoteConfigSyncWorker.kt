/*
 * Runs a WorkManager coroutine job that fetches and activates remote configuration, logging before
 * and after the call.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig

class RemoteConfigSyncWorker(
    private val remoteConfig: RemoteConfig,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger.i { "RemoteConfigSyncWorker: fetching and activating" }
        // The Boolean outcome is only logged, and the run returns success either way, so a failed
        // fetch is never retried by WorkManager.
        val success = remoteConfig.fetchAndActivateNow(60L)
        Logger.i { "RemoteConfigSyncWorker success: $success" }
        return Result.success()
    }
}
