/*
 * Decides what a back press does: it asks the repository for the screen's history item count and
 * fires one of two one-shot events.
 */
package org.valnoria.ldssa.ux.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.EmptySingleLiveEvent

class SettingsActivityViewModel(
    private val screensRepository: ScreensRepository
) : BaseViewModel<SettingsActivityViewModel.Event>() {

    sealed class Event

    val onShowRootCatalogEvent = EmptySingleLiveEvent()
    val onContinueBackPressEvent = EmptySingleLiveEvent()

    fun onBackPressed(screenId: String) = viewModelScope.launch {
        val count = screensRepository.getScreenHistoryItemCount(screenId)
        // Zero history items for this screen shows the root catalog, and any other count continues
        // the back press.
        if (count == 0L)
            onShowRootCatalogEvent.postCall()
        else
            onContinueBackPressEvent.postCall()
    }
}
