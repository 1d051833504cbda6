/*
 * Cleans up stored history in the background, first general history and then media history, and
 * returns success once both calls finish. Nothing is caught, so a failure in the first call skips
 * the second.
 */
package org.valnoria.ldssa.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.MediaHistoryRepository

class CleanupUpdateWorker(
    private val historyRepository: HistoryRepository,
    private val mediaHistoryRepository: MediaHistoryRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        historyRepository.cleanupHistory()
        mediaHistoryRepository.cleanupHistory()
        return Result.success()
    }
}
