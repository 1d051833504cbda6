/*
 * Acts as one no-argument callback for the search screen, with classId choosing which action on
 * SearchViewModel runs on each invoke. The actions write the view model's state flows, open or
 * dismiss its dialog, or start work in viewModelScope. Case 1 builds the offline-search prompt and
 * hands it three more instances of this class, ids 6, 7 and 8, as its callbacks, so those ids are
 * reached from that dialog. Any other id, such as 11 to 13, only dismisses the dialog.
 */
package org.valnoria.ldssa.ux.search

import androidx.lifecycle.viewModelScope
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class SearchViewModelLambda0(
    private val model: SearchViewModel,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> model.bottomSheetDataFlow.value = null
            1 -> model.dialogUiStateFlow.showMessageDialog({ stringResource(R.string.enable_offline_search) }, { stringResource(R.string.enable_offline_search_dialog_text) }, { stringResource(R.string.enable) }, null, SearchViewModelLambda0(model, 6), SearchViewModelLambda0(model, 7), SearchViewModelLambda0(model, 8))
            2 -> model.popBackStack(null, false)
            3 -> model.initiateFullSearch()
            4 -> {
                model.exactPhraseSearchEnabledFlow.value = false
                model.searchTextFlow.value = ""
                model.shouldInitiateFullSearch()
            }
            // Launched in viewModelScope, so the work is tied to the view model's lifetime and the
            // callback itself returns at once.
            5 -> model.viewModelScope.launch { model.clearFilters() }
            6 -> {
                model.settingsRepository.setOfflineSearchEnabled(true)
                // Offline search is turned on before the full-text index build is queued with no
                // delay, and only then is the prompt closed.
                model.workScheduler.scheduleFtsIndex(WorkScheduler.Delay.NONE)
                model.dialogUiStateFlow.dismissDialog()
            }
            7 -> model.dialogUiStateFlow.dismissDialog()
            8 -> model.dialogUiStateFlow.dismissDialog()
            9 -> model.viewModelScope.launch { model.updateMode(null) }
            10 -> {
                val exactPhraseSearchEnabledFlow = model.exactPhraseSearchEnabledFlow
                val searchTextFlow = model.searchTextFlow
                // Toggling does nothing on empty text. Turning it on strips every quote and wraps
                // what is left, so grace "of" God becomes "grace of God"; turning it off strips
                // all quotes again, giving grace of God.
                if (searchTextFlow.value.isNotEmpty()) {
                    exactPhraseSearchEnabledFlow.value = !exactPhraseSearchEnabledFlow.value
                    if (exactPhraseSearchEnabledFlow.value) {
                        searchTextFlow.value = "\"${searchTextFlow.value.replace("\"", "")}\""
                    } else {
                        searchTextFlow.value = searchTextFlow.value.replace("\"", "")
                    }
                    model.shouldInitiateFullSearch()
                }
            }
            11 -> model.dialogUiStateFlow.dismissDialog()
            12 -> model.dialogUiStateFlow.dismissDialog()
            13 -> model.dialogUiStateFlow.dismissDialog()
            else -> model.dialogUiStateFlow.dismissDialog()
        }
    }
}
