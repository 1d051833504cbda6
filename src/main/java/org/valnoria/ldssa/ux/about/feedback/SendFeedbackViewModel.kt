package org.valnoria.ldssa.ux.about.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.internal.zzbx
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.util.AnalyticsUtilLogContentAnnotatedSubItem1

class SendFeedbackViewModel(
    sendFeedbackUiStateUseCase: zzbx,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing or null saved-state entry falls back to DEFAULT, so the launched block always
     * receives a category.
     */
    private val initialFeedbackCategory = savedStateHandle.get<FeedbackCategoryType>("initialFeedbackCategory") ?: FeedbackCategoryType.DEFAULT

    @Suppress("UNCHECKED_CAST")
    val uiState = SendFeedbackUiState(
        MutableStateFlow<FileAttachment?>(null).also {
            // The attachment flow starts at null. This runs once per view model on the dispatcher
            // from sendFeedbackUiStateUseCase, and viewModelScope cancels it when the view model is cleared.
            viewModelScope.launch(
                sendFeedbackUiStateUseCase.zzb as CoroutineDispatcher,
                block = AnalyticsUtilLogContentAnnotatedSubItem1(sendFeedbackUiStateUseCase, initialFeedbackCategory, it, null)
                    as suspend CoroutineScope.() -> Unit,
            )
        },
    )
}
