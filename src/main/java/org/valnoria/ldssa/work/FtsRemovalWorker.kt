/*
 * Deletes the offline search database files through OfflineSearchUtil as a WorkManager job that
 * reads no input data.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.util.search.OfflineSearchUtil

@HiltWorker
class FtsRemovalWorker @AssistedInject constructor(
    private val offlineSearchUtil: OfflineSearchUtil,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // Success is returned only if the deletion returns without throwing; an exception
        // propagates to WorkManager.
        offlineSearchUtil.deleteAllSearchDatabaseFiles()
        return Result.success()
    }
}
