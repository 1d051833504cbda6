/*
 * Runs a WorkManager coroutine job that asks the injected LanguageRepository to refresh its
 * language list, unless the input data marks this run as a periodic one falling on a Sunday.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.valnoria.ldssa.model.repository.language.LanguageRepository

class LanguagesUpdateWorker(
    private val languageRepository: LanguageRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Both exits return success, so a finished run never asks WorkManager to retry.
     */
    override suspend fun doWork(): Result {
        // Skip periodic runs on Sundays
        if (inputData.isPeriodicAndSunday("Language Update Check")) return Result.success()

        languageRepository.updateLanguageList()
        return Result.success()
    }
}
