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

class AiSearchAssistantHistoryViewModel(
    historyUseCase: AiSearchAssistantHistoryUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState = AiSearchAssistantHistoryUiState(
        dialogUiStateFlow = historyUseCase.dialogUiStateFlow,
        allThreadsPagingFlow = Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
            pagingSourceFactory = { historyUseCase.aiSearchAssistantRepository.getAllThreadsPagingSource() },
        ).flow
            .cachedIn(viewModelScope)
            .stateInDefault(viewModelScope, PagingData.empty()),
        onThreadClick = { threadId -> historyUseCase.onThreadClick(threadId) { route -> navigate(route) } },
        onClearHistoryClick = { historyUseCase.onClearHistoryClick() },
        onDeleteThreadClick = { threadId -> historyUseCase.onDeleteThreadClick(threadId) },
    )
}
