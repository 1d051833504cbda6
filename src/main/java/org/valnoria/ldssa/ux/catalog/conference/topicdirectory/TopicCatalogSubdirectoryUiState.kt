package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem
import org.valnoria.ldssa.util.ScrollPosition

/**
 * State of the conference topic subdirectory: the filter text, the filtered topics (paged) and the
 * list's scroll position, with the callbacks that change them or open a topic. The screen reads
 * some values under other names; those are plain getters over the same values.
 */
data class TopicCatalogSubdirectoryUiState(
    val scrollPositionFlow: StateFlow<ScrollPosition>,
    val filterText: StateFlow<String>,
    val filterResults: StateFlow<PagingData<TopicCatalogSubdirectoryViewModel.UiModel>>,
    val onFilterChanged: (String) -> Unit,
    val onScrollPositionChanged: (ScrollPosition) -> Unit,
    val onTagClick: (TopicDirectoryItem) -> Unit,
) {
    val filterTextFlow: StateFlow<String> get() = filterText
    val topicListFilterFlow: StateFlow<PagingData<TopicCatalogSubdirectoryViewModel.UiModel>> get() = filterResults
    val onFilterTextChanged: (String) -> Unit get() = onFilterChanged
    val onTopicClicked: (TopicDirectoryItem) -> Unit get() = onTagClick
}
