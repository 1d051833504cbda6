/*
 * Refreshes unit program data in the background in two ordered steps: info sync first, then the
 * program sync. Both calls share one try block, so an exception in the info sync skips the program
 * sync.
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
import org.valnoria.ldssa.sync.unitprogram.UnitProgramInfoSync
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSync

@HiltWorker
class UnitProgramUpdateWorker @AssistedInject constructor(
    private val unitProgramInfoSync: UnitProgramInfoSync,
    private val unitProgramSync: UnitProgramSync,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        Logger.i("UnitProgramUpdateWorker: updating")

        try {
            unitProgramInfoSync.sync()

            unitProgramSync.sync()
        } catch (e: Exception) {
            Logger.e("Failed to refresh UnitProgramUpdateWorker", e)
            Data.EMPTY
        }

        // Success is returned whether or not a sync threw, so a failure shows only in the log.
        return Result.success()
    }
}
