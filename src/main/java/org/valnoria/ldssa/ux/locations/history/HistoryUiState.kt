package org.valnoria.ldssa.ux.locations.history

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogLambda12

/**
 * The dialog flow is mutable so callbacks can show or dismiss dialogs. The history list is exposed
 * read-only.
 */
data class HistoryUiState(
    val dialogUiStateFlow: MutableStateFlow<*>,
    val appBarMenuItems: List<*>,
    val historyListFlow: StateFlow<*>,
    val onItemClick: LinkDialogLambda12,
)
