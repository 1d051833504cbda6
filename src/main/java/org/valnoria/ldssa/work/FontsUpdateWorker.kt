/*
 * Installs or updates fonts through FontsUpdateUtil as a WorkManager job and reports success
 * whenever it returns normally.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.util.FontsUpdateUtil

@HiltWorker
class FontsUpdateWorker @AssistedInject constructor(
    private val fontsUpdateUtil: FontsUpdateUtil,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // The isPeriodicAndSunday extension on the input data decides whether this run is skipped;
        // when it returns true, no fonts are installed and the job still succeeds.
        if (inputData.isPeriodicAndSunday("Fonts Update")) return Result.success()

        fontsUpdateUtil.installOrUpdateFonts()

        return Result.success()
    }
}
