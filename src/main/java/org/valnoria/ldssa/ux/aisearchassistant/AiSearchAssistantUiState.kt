/*
 * Bundles what the AI search assistant screen needs into one value: read-only flows for an open
 * dialog, the draft text and the paged messages, plus one callback per user action. @Stable tells
 * Compose to treat the instance as stable.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import androidx.compose.runtime.Stable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchMessage
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@Stable
data class AiSearchAssistantUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val messageFlow: StateFlow<String>,
    val onMessageChange: (String) -> Unit,
    val allMessagesPagingFlow: StateFlow<PagingData<AiSearchMessage>>,
    val onSendClick: () -> Unit,
    val onNewThreadClick: () -> Unit,
    val onHistoryClick: () -> Unit,
    val onLearnMoreClick: () -> Unit,
    val onSatisfiedClick: (AiSearchMessage) -> Unit,
    val onDissatisfiedClick: (AiSearchMessage) -> Unit,
    val onCopyClick: (AiSearchMessage) -> Unit,
    val onShareClick: (AiSearchMessage) -> Unit,
)
