/*
 * Refreshes search-assistant access as a WorkManager job by launching updateSearchAssistantAccess
 * on the util's app scope and I/O dispatcher.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.launch
import org.valnoria.ldssa.util.SearchAssistantAccessUtil

class AiSearchAssistantWorker(
    val searchAssistantAccessUtil: SearchAssistantAccessUtil,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParams
) {

    override suspend fun doWork(): Result {
        // The launch is not awaited, so success is returned before the update ends and its errors
        // never reach WorkManager.
        searchAssistantAccessUtil.appScope.launch(searchAssistantAccessUtil.ioDispatcher) { searchAssistantAccessUtil.updateSearchAssistantAccess() }

        return Result.success()
    }

}
