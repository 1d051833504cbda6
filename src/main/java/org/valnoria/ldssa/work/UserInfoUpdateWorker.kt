/*
 * Refreshes user info in the background through a single sync call, logging before it starts.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.sync.user.UserInfoSync

@HiltWorker
class UserInfoUpdateWorker @AssistedInject constructor(
    private val userInfoSync: UserInfoSync,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        Logger.i("UserInfoUpdateWorker: updating")

        // An exception from the sync is caught and logged, so it does not escape doWork.
        try {
            userInfoSync.sync()
        } catch (e: Exception) {
            Logger.e("Failed to refresh UserInfoUpdateWorker", e)
            Data.EMPTY
        }

        // The result is success in every case, so a failed sync is never reported to WorkManager.
        return Result.success()
    }
}
