package org.valnoria.ldssa.ux.aisearchassistant.history

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow

/**
 * Thread callbacks take a nullable id, which the view model passes unchanged to the history use
 * case.
 */
data class AiSearchAssistantHistoryUiState(
    val dialogUiStateFlow: StateFlow<AiSearchAssistantHistoryDialogUiState>,
    val allThreadsPagingFlow: StateFlow<PagingData<AiSearchAssistantThreadData>>,
    val onThreadClick: (threadId: AiSearchAssistantThreadId?) -> Unit,
    val onClearHistoryClick: () -> Unit,
    val onDeleteThreadClick: (threadId: AiSearchAssistantThreadId?) -> Unit,
)
