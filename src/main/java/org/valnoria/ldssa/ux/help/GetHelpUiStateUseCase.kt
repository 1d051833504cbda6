/*
 * Starts a one-off help-tips sync through WorkManager and reports through a callback whether it is
 * still running: the flag is set before the work is enqueued and cleared from the work-status
 * stream.
 */
package org.valnoria.ldssa.ux.help

import androidx.lifecycle.asFlow
import androidx.work.ExistingWorkPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.work.WorkScheduler

class GetHelpUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val helpTipsRepository: HelpTipsRepository,
    val workScheduler: WorkScheduler,
) {
    fun refresh(coroutineScope: CoroutineScope, setRefreshing: (Boolean) -> Unit) {
        coroutineScope.launch {
            setRefreshing(true)
            // With KEEP, an unfinished unique work named "UpdateHelpTips" stays queued and this
            // new request is not added.
            val workContinuation = workScheduler.workManager.beginUniqueWork(
                "UpdateHelpTips",
                ExistingWorkPolicy.KEEP,
                WorkScheduler.createHelpTipsSyncWorkRequest(),
            )
            workContinuation.enqueue()
            // The LiveData-backed flow never completes, so collection lasts until the scope is
            // cancelled and may clear the flag again on later emissions.
            workContinuation.workInfosLiveData.asFlow()
                .collect { workInfos ->
                    // refreshing ends only once every sync work has finished. An empty list also
                    // matches.
                    if (workInfos.all { it.state.isFinished }) {
                        setRefreshing(false)
                    }
                }
        }
    }
}
