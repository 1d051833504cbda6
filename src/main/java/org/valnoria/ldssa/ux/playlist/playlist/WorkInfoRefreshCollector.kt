package org.valnoria.ldssa.ux.playlist.playlist

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Refreshing is cleared only when every work info has finished. An empty list also clears it.
 * Nothing here sets it back to true.
 */
internal class WorkInfoRefreshCollector(
    private val refreshingFlow: MutableStateFlow<Boolean>,
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        if (value.all { workInfo -> workInfo.state.isFinished }) refreshingFlow.value = false
    }
}
