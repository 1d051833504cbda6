package org.valnoria.ldssa.ux.playlist.playlist

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Refreshing is cleared only when every work info has finished. An empty list gives 0 == 0 and
 * also clears it. Nothing here sets it back to true.
 */
internal class WorkInfoRefreshCollector(
    private val refreshingFlow: MutableStateFlow<Boolean>,
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        val workInfos = value
        val succeededCount = if (workInfos.isNotEmpty()) {
            workInfos.count { workInfo -> workInfo.state.isFinished }
        } else {
            0
        }
        if (succeededCount == workInfos.size) refreshingFlow.value = false
    }
}
