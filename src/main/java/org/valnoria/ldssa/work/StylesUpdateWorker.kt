/*
 * Installs or updates styles in the background through a helper, and reports success whenever the
 * run finishes without throwing.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.util.StylesUpdateUtil

@HiltWorker
class StylesUpdateWorker @AssistedInject constructor(
    private val stylesUpdateUtil: StylesUpdateUtil,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // When this check on the worker's input data reports true, the run ends early with success
        // and styles are not touched.
        if (inputData.isPeriodicAndSunday("Styles Update Check")) return Result.success()

        // An exception thrown here is not caught in this method.
        stylesUpdateUtil.installOrUpdateStyles()
        return Result.success()
    }
}
