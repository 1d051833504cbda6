package org.valnoria.ldssa.ux.locations.history

import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogLambda12

/**
 * The dialog flow is mutable so callbacks can show or dismiss dialogs. The history list is exposed
 * read-only.
 */
data class HistoryUiState(
    val dialogUiStateFlow: StateFlowImpl<*>,
    val appBarMenuItems: List<*>,
    val historyListFlow: ReadonlyStateFlow<*>,
    val onItemClick: LinkDialogLambda12,
)
