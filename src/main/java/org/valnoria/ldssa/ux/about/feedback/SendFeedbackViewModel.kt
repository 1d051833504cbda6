package org.valnoria.ldssa.ux.about.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.util.FeedbackDetail

class SendFeedbackViewModel(
    sendFeedbackUiStateUseCase: GetSendFeedbackUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing or null saved-state entry falls back to DEFAULT, so the launched block always
     * receives a category.
     */
    private val initialFeedbackCategory = savedStateHandle.get<FeedbackCategoryType>("initialFeedbackCategory") ?: FeedbackCategoryType.DEFAULT

    val uiState = SendFeedbackUiState(
        MutableStateFlow<FeedbackDetail?>(null).also {
            // The attachment flow starts at null. This runs once per view model on the dispatcher
            // from sendFeedbackUiStateUseCase, and viewModelScope cancels it when the view model is cleared.
            viewModelScope.launch(sendFeedbackUiStateUseCase.ioDispatcher) {
                sendFeedbackUiStateUseCase.loadFeedbackDetails(initialFeedbackCategory, it)
            }
        },
    )
}
