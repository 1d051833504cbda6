/*
 * Runs the daily study streak sync as a WorkManager job. Any exception is logged and swallowed,
 * and the job reports success either way, so WorkManager does not request a retry after a failed
 * sync.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.sync.streak.DailyStudyStreakSync

@HiltWorker
class DailyStudyStreakSyncWorker @AssistedInject constructor(
    private val dailyStudyStreakSync: DailyStudyStreakSync,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {

        Logger.i { "DailyStudyStreakSyncWorker: updating" }

        try {
            // Switches to the dispatcher supplied by DailyStudyStreakSync, so the sync runs on
            // that dispatcher rather than the worker's default context.
            withContext(dailyStudyStreakSync.ioDispatcher) {
                dailyStudyStreakSync.sync()
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to refresh DailyStudyStreakSyncWorker" }
        }

        return Result.success()
    }
}
