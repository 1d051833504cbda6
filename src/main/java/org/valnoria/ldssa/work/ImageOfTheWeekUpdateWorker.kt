/*
 * Runs the image-of-the-week sync as a WorkManager job, ending with success and no sync when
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
import org.valnoria.ldssa.sync.imageoftheweek.ImageOfTheWeekSync

@HiltWorker
class ImageOfTheWeekUpdateWorker @AssistedInject constructor(
    private val imageOfTheWeekSync: ImageOfTheWeekSync,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        if (inputData.isPeriodicAndSunday("ImageOfTheWeek Update Check")) {
            return Result.success()
        }

        // sync() runs on the dispatcher taken from the sync object; if it throws, doWork throws
        // too and no success is returned.
        withContext(imageOfTheWeekSync.ioDispatcher) {
            imageOfTheWeekSync.sync()
        }

        return Result.success()
    }
}
