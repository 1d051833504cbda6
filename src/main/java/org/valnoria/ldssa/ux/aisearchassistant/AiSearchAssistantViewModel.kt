/*
 * Builds the AI search assistant screen state once, in init, from navigation arguments in the
 * SavedStateHandle and a use case that holds the shared draft and dialog flows. Init logs an open
 * event, may reset the current thread, prefills the draft and derives the paged messages from the
 * current thread id. Callbacks forward to the use case or to the delegated navigator.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.koin.android.annotation.KoinViewModel
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsSearchAssistantOpenSourceType
import org.valnoria.ldssa.ext.getDecodedString
import org.valnoria.ldssa.ext.requireBoolean
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryRoute as AiSearchHistoryRoute

@KoinViewModel
class AiSearchAssistantViewModel(
    aiSearchAssistantUiStateUseCase: GetAiSearchAssistantUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: AiSearchAssistantUiState

    init {
        // Locale and item id are read once here and reused by every send, so they stay fixed for
        // this ViewModel's lifetime.
        val locale = savedStateHandle.requireLocale("locale")
        val itemId = savedStateHandle.requireItemId()
        val newThread = savedStateHandle.requireBoolean("newThread")
        // Nullable: when absent, the draft keeps whatever the shared message flow already holds.
        val initialMessageText = savedStateHandle.getDecodedString("initialMessageText")

        // Adapts the delegated navigate so the use case can issue navigation actions.
        val onNavigate: (NavAction) -> Unit = { action -> navigate(action) }

        val messageFlow = aiSearchAssistantUiStateUseCase.messageFlow
        val settingsRepository = aiSearchAssistantUiStateUseCase.settingsRepository

        // a new thread is opened from a search suggestion, otherwise from the FAB
        val openSourceType = if (newThread) {
            AnalyticsSearchAssistantOpenSourceType.SEARCH_SUGGESTION
        } else {
            AnalyticsSearchAssistantOpenSourceType.FAB
        }
        // Runs in init, so it is logged once per ViewModel instance; newThread = true reports
        // SEARCH_SUGGESTION as the source.
        aiSearchAssistantUiStateUseCase.analytics.logAnalytic(
            AnalyticEvent(
                "Search Assistant Opened",
                AnalyticsScopeLevel.BUSINESS,
                mapOf("Source" to openSourceType.value),
            )
        )

        // Clears the saved current thread id, so the paging flow below is keyed by a null thread
        // id rather than the previous thread.
        if (newThread) {
            settingsRepository.setCurrentAiSearchAssistantThreadIdAsync(null)
        }
        if (initialMessageText != null) {
            // Overwrites any existing draft with the text passed as a navigation argument.
            messageFlow.value = initialMessageText
        }

        // flatMapLatest drops the previous thread's paging flow whenever the current thread id
        // changes, and the result is held in viewModelScope with PagingData.empty() as its
        // starting value.
        @OptIn(ExperimentalCoroutinesApi::class)
        val allMessagesPagingFlow = settingsRepository.userPreferenceDataSource.currentAiSearchAssistantThreadId.flow
            .flatMapLatest { threadId ->
                aiSearchAssistantUiStateUseCase.getMessagesPagingFlow(threadId, viewModelScope)
            }
            .stateInDefault(viewModelScope, PagingData.empty())

        uiState = AiSearchAssistantUiState(
            dialogUiStateFlow = aiSearchAssistantUiStateUseCase.dialogUiStateFlow,
            messageFlow = messageFlow,
            onMessageChange = { aiSearchAssistantUiStateUseCase.messageFlow.value = it },
            allMessagesPagingFlow = allMessagesPagingFlow,
            onSendClick = { aiSearchAssistantUiStateUseCase.onSendClick(locale, itemId) },
            onNewThreadClick = { aiSearchAssistantUiStateUseCase.onNewThreadClick() },
            onHistoryClick = { navigate(AiSearchHistoryRoute.createRoute()) },
            onLearnMoreClick = { aiSearchAssistantUiStateUseCase.onLearnMoreClick(onNavigate) },
            onSatisfiedClick = aiSearchAssistantUiStateUseCase::onSatisfiedClick,
            onDissatisfiedClick = aiSearchAssistantUiStateUseCase::onDissatisfiedClick,
            onCopyClick = aiSearchAssistantUiStateUseCase::onCopyClick,
            onShareClick = { message -> aiSearchAssistantUiStateUseCase.onShareClick(message, onNavigate) },
        )
    }
}
