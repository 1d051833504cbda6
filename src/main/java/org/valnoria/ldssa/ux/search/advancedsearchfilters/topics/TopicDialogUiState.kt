/*
 * Bundles the flows the topic selection dialog reads and the callbacks it calls, so one object
 * feeds the whole dialog.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.topics

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Topic is the DialogUiState type argument, so onConfirm takes a Topic; testTag and onDismiss have
 * defaults, but onDismissRequest must be supplied.
 */
data class TopicDialogUiState(
    val topicsShowEmptyStateFlow: StateFlow<Boolean>,
    val topicsPagingDataFlow: StateFlow<PagingData<Topic>>,
    val selectedTopicsFlow: StateFlow<List<Topic>>,
    val filterTextFlow: StateFlow<String>,
    val onFilterTextChanged: (String) -> Unit,
    val onTopicRemoved: () -> Unit,
    val onTopicChipRemoved: (Topic) -> Unit,
    override val testTag: String? = null,
    override val onConfirm: (Topic) -> Unit,
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit,
) : DialogUiState<Topic>
