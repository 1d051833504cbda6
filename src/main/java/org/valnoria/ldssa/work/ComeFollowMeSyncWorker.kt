/*
 * Runs the Come Follow Me sync in the background and passes it a force flag from the input data.
 * Any Exception is logged and the work still returns success, so a failed sync is not retried.
 */
package org.valnoria.ldssa.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import co.touchlab.kermit.Logger

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync

class ComeFollowMeSyncWorker(
    private val comeFollowMeSync: ComeFollowMeSync,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        Logger.i("ComeFollowMeSyncWorker: updating")
        // A missing key defaults to false, so a forced sync happens only when the caller sets the
        // key.
        val forceSync = inputData.getBoolean("keyForceSync", false)
        try {
            comeFollowMeSync.sync(forceSync)
        } catch (e: Exception) {
            Logger.e("Failed to refresh ComeFollowMeSyncWorker", e)
        }
        return Result.success()
    }
}
