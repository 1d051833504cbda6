/*
 * Holds a main-thread coroutine scope for repository calls and a dialog state flow for the
 * clear-history confirmation. Opening a thread hands its route back through the navigate callback
 * that the caller supplies.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Actions of the AI search assistant history screen: open a thread, delete one thread, or clear
 * the whole history after the user confirms.
 */
class AiSearchAssistantHistoryUseCase(
    val analytics: Analytics,
    val aiSearchAssistantRepository: AiSearchAssistantRepository,
    val settingsRepository: SettingsRepository,
) {
    /**
     * Starts as null. Only onClearHistoryClick sets a dialog, and each of that dialog's handlers
     * dismisses it.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * MainScope runs launched work on the main dispatcher under a supervisor job, so one failed
     * call does not cancel the others.
     */
    private val scope = MainScope()

    fun onThreadClick(threadId: AiSearchThreadId?, navigate: (NavRoute) -> Unit) {
        // A null id does nothing, both here and in the delete handler.
        threadId ?: return
        scope.launch {
            // No navigation happens when the repository finds no route for the thread.
            aiSearchAssistantRepository.getThreadRoute(threadId)?.let(navigate)
        }
    }

    fun onDeleteThreadClick(threadId: AiSearchThreadId?) {
        threadId ?: return
        scope.launch { aiSearchAssistantRepository.deleteThread(threadId) }
    }

    fun onClearHistoryClick() {
        // Confirm clears the dialog before it starts the deletion; dismiss and an outside dismiss
        // request only clear the dialog.
        dialogUiStateFlow.value = MessageDialogUiState(
            title = { stringResource(R.string.clear_history) },
            onConfirm = {
                dialogUiStateFlow.dismissDialog()
                scope.launch { aiSearchAssistantRepository.deleteAllThreads() }
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }
}
