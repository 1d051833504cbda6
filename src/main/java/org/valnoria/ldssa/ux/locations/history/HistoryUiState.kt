/*
 * Holds what the history screen needs: a mutable dialog state, the app bar menu items, a read-only
 * flow of history entries grouped under String keys, and the item click callback.
 */
package org.valnoria.ldssa.ux.locations.history

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class HistoryUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val historyListFlow: StateFlow<Map<String, List<History>>>,
    val onItemClick: (History) -> Unit,
)
