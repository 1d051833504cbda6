/*
 * Draws the topic picker and the chip that summarizes the chosen topics. The picker is a
 * full-width dialog with a chip text field on top and a paged list of checkable topics below.
 * TopicDialog splits one TopicDialogUiState into plain parameters for its children, wrapping three
 * callbacks in TopicDialogUiStateCallback with kinds 0, 1 and 2. Each composable that takes a
 * StateFlow collects it itself, so selectedTopicsFlow is collected in the field, the list and the
 * chip. The selection itself is held outside these composables: taps only report a Topic or a chip
 * name upward, and the checkboxes update once selectedTopicsFlow emits.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.topics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.ui.compose.ChipTextField

@Composable
fun TopicDialog(state: TopicDialogUiState) {
    // While this is true, the list is left out of the composition entirely, and only the text
    // field stays visible.
    val topicsShowEmpty by state.topicsShowEmptyStateFlow.collectAsStateWithLifecycle()

    Dialog(
        onDismissRequest = state.onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface {
            Column {
                TopicSelectionFilterTextField(
                    selectedTopicsFlow = state.selectedTopicsFlow,
                    filterTextFlow = state.filterTextFlow,
                    onFilterTextChanged = TopicDialogUiStateCallback(state, 0),
                    onTopicRemoved = state.onTopicRemoved,
                    onTopicChipRemoved = TopicDialogUiStateCallback(state, 1),
                )
                if (!topicsShowEmpty) {
                    // Kind 2 falls into the callback's else branch, so picking a row calls
                    // state.onConfirm with that Topic.
                    TopicList(
                        topicsPagingDataFlow = state.topicsPagingDataFlow,
                        selectedTopicsFlow = state.selectedTopicsFlow,
                        onTopicSelected = TopicDialogUiStateCallback(state, 2),
                    )
                }
            }
        }
    }
}

@Composable
fun TopicFilterChip(
    selectedTopicsFlow: StateFlow<List<Topic>>,
    onTopicFilterChipClick: () -> Unit,
) {
    val selectedTopics by selectedTopicsFlow.collectAsStateWithLifecycle()

    FilterChip(
        selected = selectedTopics.isNotEmpty(),
        onClick = { onTopicFilterChipClick() },
        label = {
            Text(
                if (selectedTopics.isEmpty()) {
                    stringResource(R.string.search_advanced_filter_topic_name)
                } else {
                    // joinToString uses its default ", " separator; for example, topics named
                    // Faith and Prayer give the label "Faith, Prayer".
                    selectedTopics.joinToString { it.name }
                }
            )
        },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
        shape = MaterialTheme.shapes.small,
    )
}

@Composable
fun TopicList(
    topicsPagingDataFlow: StateFlow<PagingData<Topic>>,
    selectedTopicsFlow: StateFlow<List<Topic>>,
    onTopicSelected: (Topic) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // Reading an index from topics also tells the pager which position is in view, and that is
    // what requests further pages.
    val topics = topicsPagingDataFlow.collectAsLazyPagingItems()
    val selectedTopics by selectedTopicsFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // derivedStateOf changes keepFocus only when scrolling starts or stops, not on every offset
    // change.
    val keepFocus by remember {
        derivedStateOf {
            lazyListState.isScrollInProgress
        }
    }

    // Drop focus from the filter text field while the list is scrolling
    if (keepFocus) {
        focusManager.clearFocus()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // A slot whose item is still null because it has not loaded yet renders nothing instead of
        // an empty row.
        items(
            count = topics.itemCount,
        ) { idx ->
            val topic = topics[idx] ?: return@items
            // Only the name is passed down, so a row is checked when any selected topic has the
            // same name.
            TopicListItem(
                name = topic.name,
                selectedTopics = selectedTopics,
                onClick = { onTopicSelected(topic) },
            )
        }
    }
}

@Composable
fun TopicListItem(
    name: String,
    selectedTopics: List<Topic>,
    onClick: () -> Unit,
) {
    // The row click and the checkbox change both call the same onClick, and the checkbox's new
    // boolean value is ignored.
    ListItem(
        headlineContent = { Text(name) },
        modifier = Modifier.clickable { onClick() },
        trailingContent = {
            Checkbox(
                checked = selectedTopics.any { it.name == name },
                onCheckedChange = { onClick() },
            )
        },
    )
}

@Composable
fun TopicSelectionFilterTextField(
    selectedTopicsFlow: StateFlow<List<Topic>>,
    filterTextFlow: StateFlow<String>,
    onFilterTextChanged: (String) -> Unit,
    onTopicRemoved: () -> Unit,
    onTopicChipRemoved: (Topic) -> Unit,
) {
    val selectedTopics by selectedTopicsFlow.collectAsStateWithLifecycle()
    val filterText by filterTextFlow.collectAsStateWithLifecycle()

    // In the chip removal lambda, if two selected topics share a name, only the first one is
    // reported, and a name with no match reports nothing.
    ChipTextField(
        filterText,
        { text: String -> onFilterTextChanged(text) },
        Modifier,
        ArrayList(selectedTopics.map { it.name }),
        stringResource(R.string.search_advanced_filter_topic_name),
        // Map the removed chip text back to its selected topic
        { chipName: String -> selectedTopics.firstOrNull { it.name == chipName }?.let(onTopicChipRemoved) },
        { onTopicRemoved() },
    )
}
