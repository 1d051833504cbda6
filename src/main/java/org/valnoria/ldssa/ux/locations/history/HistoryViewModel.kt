/*
 * Builds the history screen's state once, at construction: a dialog holder that starts at null,
 * one delete icon in the app bar, the history query turned into a state flow, and an item-click
 * handler. The delete action and the click handler both forward to GetHistoryUiStateUseCase. The
 * delete action passes in the same dialog flow that HistoryUiState exposes, so any dialog the use
 * case puts there is the one the screen sees.
 */
package org.valnoria.ldssa.ux.locations.history

import androidx.lifecycle.ViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

class HistoryViewModel(
    historyUiStateUseCase: GetHistoryUiStateUseCase,
    externalScope: CoroutineScope,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: HistoryUiState

    init {
        // Starts at null. It is handed to the clear-history action and also exposed through
        // HistoryUiState, so both share one instance.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // App bar action that clears the history
        val appBarMenuItems = buildList {
            add(
                AppBarMenuItem.Icon(
                    Icons.Default.Delete,
                    R.string.clear_history,
                ) { historyUiStateUseCase.onClearHistoryClick(dialogUiStateFlow) },
            )
        }
        // Re-queried whenever the "History" table changes. Collected in externalScope rather than a
        // ViewModel scope, with emptyMap() as the starting value until the first query result
        // arrives.
        val historyFlow = historyUiStateUseCase.getHistoryFlow()
            .stateInDefault(externalScope, emptyMap())
        uiState = HistoryUiState(
            dialogUiStateFlow,
            appBarMenuItems,
            historyFlow,
            { history: History -> historyUiStateUseCase.onItemClick(history) { navigate(it, false) } },
        )
    }
}
