/*
 * Runs PDS sync as a WorkManager coroutine job, using dependencies injected at construction. Sync
 * is skipped when the preference disables it or no account credentials exist.
 */
package org.valnoria.ldssa.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import javax.inject.Inject

import org.valnoria.ldsaccount.wam.WamAccountUtil
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.sync.pds.PdsSync

import timber.log.Timber

class PdsSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var pdsSync: PdsSync

    @Inject
    lateinit var wamAccountUtil: WamAccountUtil

    init {
        Injector.get().inject(this)
    }

    override suspend fun doWork(): Result {
        // Skips report success, not failure, so WorkManager neither retries nor marks the work
        // failed.
        if (!prefs.pdsSyncEnabled) {
            Timber.d("Skipping Pds Sync... DISABLED")
            return Result.success()
        }
        if (!wamAccountUtil.hasCredentials()) {
            Timber.d("Skipping Pds Sync... not signed in")
            return Result.success()
        }

        pdsSync.sync()
        return Result.success()
    }

    companion object {
        /**
         * Separate names keep periodic and one-time runs of this worker distinct as unique work.
         */
        const val UNIQUE_PERIODIC_WORK_NAME = "PeriodicPdsSyncWorker"
        const val UNIQUE_ONE_TIME_WORK_NAME = "OneTimePdsSyncWorker"
    }
}
