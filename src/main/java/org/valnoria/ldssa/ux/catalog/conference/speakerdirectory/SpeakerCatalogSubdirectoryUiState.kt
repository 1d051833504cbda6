package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.util.ScrollPosition

/**
 * State of the conference speaker subdirectory: the filter text, the filtered speakers (paged) and
 * the list's scroll position, with the callbacks that change them and leave the screen. The screen
 * reads some values under other names; those are plain getters over the same values.
 */
data class SpeakerCatalogSubdirectoryUiState(
    val scrollPositionFlow: StateFlow<ScrollPosition>,
    val filterTextFlow: StateFlow<String>,
    val uiModelPagingDataFlow: StateFlow<PagingData<SpeakerCatalogSubdirectoryViewModel.UiModel>>,
    val onUpdateFilter: (String) -> Unit,
    val onUpdateScrollPosition: (ScrollPosition) -> Unit,
    val popBackStack: () -> Unit,
    val onSpeakerClicked: (SpeakerDirectoryItem) -> Unit,
) {
    val speakerListFilterFlow: StateFlow<PagingData<SpeakerCatalogSubdirectoryViewModel.UiModel>> get() = uiModelPagingDataFlow
    val onFilterTextChanged: (String) -> Unit get() = onUpdateFilter
    val onScrollPositionChanged: (ScrollPosition) -> Unit get() = onUpdateScrollPosition
}
