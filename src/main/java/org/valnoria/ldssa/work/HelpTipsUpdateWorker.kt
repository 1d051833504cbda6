/*
 * Runs the help-tips sync as a WorkManager job, returning success without syncing when
 * isPeriodicAndSunday is true for the input data.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.sync.tips.HelpTipsSync

@HiltWorker
class HelpTipsUpdateWorker @AssistedInject constructor(
    private val helpTipsSync: HelpTipsSync,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        if (inputData.isPeriodicAndSunday("HelpTips Update Check")) {
            return Result.success()
        }

        // sync() runs on the dispatcher the sync object itself supplies, and an exception from it
        // escapes doWork, so success below is reported only after a finished sync.
        withContext(helpTipsSync.ioDispatcher) {
            helpTipsSync.sync()
        }

        return Result.success()
    }
}
