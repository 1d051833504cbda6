/*
 * Bundles what the speaker dialog reads and calls: StateFlows for the empty state, paged speakers,
 * selected speakers, filter text and two group image URLs, plus handlers for text edits, removals,
 * group picks and single selection. Implementing DialogUiState with SpeakerDirectoryItem makes
 * onConfirm take one speaker.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Generated equals compares lambdas by identity, so two states built with fresh lambdas never
 * compare equal. testTag defaults to null and onDismiss to a no-op, while onConfirm and
 * onDismissRequest must be given.
 */
data class SpeakerDialogUiState(
    val speakersShowEmptyStateFlow: StateFlow<Boolean>,
    val speakersPagingDataFlow: StateFlow<PagingData<SpeakerDirectoryItem>>,
    val selectedSpeakersFlow: StateFlow<List<SpeakerDirectoryItem>>,
    val filterTextFlow: StateFlow<String>,
    val onFilterTextChanged: (String) -> Unit,
    val onSpeakerRemoved: () -> Unit,
    val onSpeakerChipRemoved: (SpeakerDirectoryItem) -> Unit,
    val livingApostlesImageUrlFlow: StateFlow<String?>,
    val onLivingApostlesSelected: (List<SpeakerDirectoryItem>) -> Unit,
    val churchPresidentsImageUrlFlow: StateFlow<String?>,
    val onChurchPresidentsSelected: (List<SpeakerDirectoryItem>) -> Unit,
    val onSpeakerSelected: (SpeakerDirectoryItem) -> Unit,
    override val testTag: String? = null,
    override val onConfirm: (SpeakerDirectoryItem) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit,
) : DialogUiState<SpeakerDirectoryItem>
