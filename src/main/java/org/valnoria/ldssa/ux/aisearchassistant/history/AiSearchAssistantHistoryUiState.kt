/*
 * Bundles what the history screen reads and calls: flows for the current dialog and the paged
 * thread list, plus callbacks for opening a thread, deleting one and clearing all.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class AiSearchAssistantHistoryUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val allThreadsPagingFlow: StateFlow<PagingData<AiSearchHistoryListItem>>,
    val onThreadClick: (threadId: AiSearchThreadId?) -> Unit,
    val onClearHistoryClick: () -> Unit,
    val onDeleteThreadClick: (threadId: AiSearchThreadId?) -> Unit,
)
