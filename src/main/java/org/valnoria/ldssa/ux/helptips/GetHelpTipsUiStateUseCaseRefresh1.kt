/*
 * Refresh marks the screen as refreshing, enqueues the help tips sync as unique work, and then
 * suspends while it observes that work's status. Each status update goes to a collector built with
 * the same setRefreshing callback.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.lifecycle.asFlow
import androidx.paging.ChannelFlowCollector
import androidx.work.ExistingWorkPolicy
import io.grpc.LoadBalancer.CreateSubchannelArgs.Builder
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseExternalSyntheticLambda9
import org.valnoria.ldssa.work.WorkScheduler

class GetHelpTipsUiStateUseCaseRefresh1(val setRefreshing: GetHomeUiStateUseCaseExternalSyntheticLambda9, val owner: Builder) {
    suspend fun refresh() {
        setRefreshing.invoke(true)
        val workManager = (owner.attrs as WorkScheduler).workManager
        // KEEP leaves any unfinished UpdateHelpTips work in place instead of queuing another one.
        val continuation = workManager.beginUniqueWork("UpdateHelpTips", ExistingWorkPolicy.KEEP, WorkScheduler.createHelpTipsSyncWorkRequest())
        continuation.enqueue()
        continuation.workInfosLiveData.asFlow().collect(ChannelFlowCollector(setRefreshing, 18))
    }
}
