/*
 * Exposes the history screen's state, built once when the view model is created: threads are paged
 * from the use case's repository, and each click is forwarded to the use case.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * Delegation to ViewModelNavImpl supplies the navigate call used by the thread-click callback.
 */
class AiSearchAssistantHistoryViewModel(
    aiSearchAssistantHistoryUiStateUseCase: AiSearchAssistantHistoryUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The first load asks for 50 items and later pages for 20, fetched once the user is within 20
     * items of the edge; cachedIn keeps loaded pages in viewModelScope.
     */
    val uiState = AiSearchAssistantHistoryUiState(
        dialogUiStateFlow = aiSearchAssistantHistoryUiStateUseCase.dialogUiStateFlow,
        allThreadsPagingFlow = Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
            pagingSourceFactory = { aiSearchAssistantHistoryUiStateUseCase.aiSearchAssistantRepository.getAllThreadsPagingSource() },
        ).flow
            .cachedIn(viewModelScope)
            .stateInDefault(viewModelScope, PagingData.empty()),
        onThreadClick = { threadId -> aiSearchAssistantHistoryUiStateUseCase.onThreadClick(threadId) { route -> navigate(route) } },
        onClearHistoryClick = { aiSearchAssistantHistoryUiStateUseCase.onClearHistoryClick() },
        onDeleteThreadClick = { threadId -> aiSearchAssistantHistoryUiStateUseCase.onDeleteThreadClick(threadId) },
    )
}
