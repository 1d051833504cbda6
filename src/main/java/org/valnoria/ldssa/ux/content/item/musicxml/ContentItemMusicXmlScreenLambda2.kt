package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.content.item.ContentViewModelSuspendLambda

// classId selects which of the merged lambda bodies runs
class ContentItemMusicXmlScreenLambda2(
    @JvmField val viewModel: ContentItemMusicXmlViewModel,
    @JvmField val classId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                // This launch keeps no handle to its job, so unlike the download below, a later
                // call never cancels it; only viewModelScope ends it.
                viewModel.viewModelScope.launch(block = ContentItemMusicXmlViewModelSuspendLambda(viewModel, null, 2))
            }
            else -> {
                // Restart the download, cancelling any one still running
                viewModel.downloadJob?.cancel(null)
                viewModel.downloadJob = viewModel.viewModelScope.launch(block = ContentViewModelSuspendLambda(viewModel, null, 21))
            }
        }
    }
}
