package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Only onConfirm and onDismissRequest must be supplied among the dialog overrides. As a data
 * class, equality compares the lambdas by reference, so freshly created lambdas make otherwise
 * identical instances unequal.
 */
data class SpeakerDialogUiState(
    val speakersShowEmptyStateFlow: StateFlow<Boolean>,
    val speakersListFlow: StateFlow<List<SpeakerDirectoryItem>>,
    val selectedSpeakersFlow: StateFlow<List<SpeakerDirectoryItem>>,
    val filterTextFlow: StateFlow<String>,
    val onFilterTextChanged: (String) -> Unit,
    val onSpeakerRemoved: (SpeakerDirectoryItem) -> Unit,
    val onSpeakerChipRemoved: (SpeakerDirectoryItem) -> Unit,
    val livingApostlesImageUrlFlow: StateFlow<String?>,
    val onLivingApostlesSelected: (SpeakerDirectoryItem) -> Unit,
    val churchPresidentsImageUrlFlow: StateFlow<String?>,
    val onChurchPresidentsSelected: (SpeakerDirectoryItem) -> Unit,
    override val testTag: String? = null,
    override val onConfirm: (SpeakerDirectoryItem) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit,
) : DialogUiState<SpeakerDirectoryItem>
