/*
 * Builds a full-screen speaker picker for the advanced search filters, plus a chip that opens it
 * and summarizes the current choice. Every value comes from StateFlows on the dialog state,
 * collected with lifecycle awareness, and every user action goes back out through that state's
 * callbacks rather than changing anything here. The dialog stacks a chip text field over a paged
 * speaker list. The list hides when the empty-state flow is true, and it starts with two group
 * rows only while no filter text is typed.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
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

import coil3.compose.AsyncImage

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.ui.compose.ChipTextField

/**
 * Computes nothing itself; it routes each field of the state to the text field or the list.
 * Turning off the platform default width lets the Surface's fillMaxSize cover the whole screen.
 */
@Composable
fun SpeakerDialog(state: SpeakerDialogUiState) {
    val showEmptyState by state.speakersShowEmptyStateFlow.collectAsStateWithLifecycle()

    Dialog(
        onDismissRequest = state.onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                SpeakerSelectionFilterTextField(
                    selectedSpeakersFlow = state.selectedSpeakersFlow,
                    filterTextFlow = state.filterTextFlow,
                    onFilterTextChanged = state.onFilterTextChanged,
                    onSpeakerRemoved = state.onSpeakerRemoved,
                    onSpeakerChipRemoved = state.onSpeakerChipRemoved,
                )
                // When the empty-state flag is true, SpeakerList leaves composition entirely, so
                // its remembered scroll position and paging collection are dropped and start over
                // when it returns.
                if (!showEmptyState) {
                    SpeakerList(
                        filterTextFlow = state.filterTextFlow,
                        speakersPagingDataFlow = state.speakersPagingDataFlow,
                        selectedSpeakersFlow = state.selectedSpeakersFlow,
                        livingApostlesImageUrlFlow = state.livingApostlesImageUrlFlow,
                        onLivingApostlesSelected = state.onLivingApostlesSelected,
                        churchPresidentsImageUrlFlow = state.churchPresidentsImageUrlFlow,
                        onChurchPresidentsSelected = state.onChurchPresidentsSelected,
                        onSpeakerSelected = state.onSpeakerSelected,
                    )
                }
            }
        }
    }
}

/**
 * The chip reads as selected whenever at least one speaker is chosen, and its label switches from
 * the generic caption to the chosen names.
 */
@Composable
fun SpeakerFilterChip(
    selectedSpeakersFlow: StateFlow<List<SpeakerDirectoryItem>>,
    onSpeakerFilterChipClick: () -> Unit,
) {
    val selectedSpeakers by selectedSpeakersFlow.collectAsStateWithLifecycle()

    FilterChip(
        selected = selectedSpeakers.isNotEmpty(),
        onClick = { onSpeakerFilterChipClick() },
        label = {
            Text(
                text = if (selectedSpeakers.isEmpty()) {
                    stringResource(R.string.search_advanced_filter_speaker)
                } else {
                    // joinToString uses its default ", " separator, so speakers X and Y give "X,
                    // Y". Nothing here shortens a long selection.
                    selectedSpeakers.joinToString { it.fullName }
                },
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
            )
        },
        shape = MaterialTheme.shapes.small,
    )
}

/**
 * Arguments to ChipTextField are positional, so their order must match its parameter list. The
 * selection is flattened to a fresh list of names on each recomposition.
 */
@Composable
fun SpeakerSelectionFilterTextField(
    selectedSpeakersFlow: StateFlow<List<SpeakerDirectoryItem>>,
    filterTextFlow: StateFlow<String>,
    onFilterTextChanged: (String) -> Unit,
    onSpeakerRemoved: () -> Unit,
    onSpeakerChipRemoved: (SpeakerDirectoryItem) -> Unit,
) {
    val selectedSpeakers by selectedSpeakersFlow.collectAsStateWithLifecycle()
    val filterText by filterTextFlow.collectAsStateWithLifecycle()

    // Chips carry only names, so removal resolves to the first selected speaker with that name; a
    // name with no match is ignored.
    ChipTextField(
        filterText,
        { onFilterTextChanged(it) },
        Modifier,
        ArrayList(selectedSpeakers.map { it.fullName }),
        stringResource(R.string.search_advanced_filter_speaker_name),
        { chipName: String -> selectedSpeakers.firstOrNull { it.fullName == chipName }?.let(onSpeakerChipRemoved) },
        { onSpeakerRemoved() },
    )
}

@Composable
fun SpeakerList(
    filterTextFlow: StateFlow<String>,
    speakersPagingDataFlow: StateFlow<PagingData<SpeakerDirectoryItem>>,
    selectedSpeakersFlow: StateFlow<List<SpeakerDirectoryItem>>,
    livingApostlesImageUrlFlow: StateFlow<String?>,
    onLivingApostlesSelected: (List<SpeakerDirectoryItem>) -> Unit,
    churchPresidentsImageUrlFlow: StateFlow<String?>,
    onChurchPresidentsSelected: (List<SpeakerDirectoryItem>) -> Unit,
    onSpeakerSelected: (SpeakerDirectoryItem) -> Unit,
) {
    val listState = rememberLazyListState()
    val filterText by filterTextFlow.collectAsStateWithLifecycle()
    val speakersPagingItems = speakersPagingDataFlow.collectAsLazyPagingItems()
    val selectedSpeakers by selectedSpeakersFlow.collectAsStateWithLifecycle()
    val livingApostleImageUrl by livingApostlesImageUrlFlow.collectAsStateWithLifecycle()
    val churchPresidentsImageUrl by churchPresidentsImageUrlFlow.collectAsStateWithLifecycle()

    val focusManager = LocalFocusManager.current

    // Drop the text field focus (and keyboard) while the list scrolls
    val shouldClearFocus by remember {
        derivedStateOf { listState.isScrollInProgress }
    }
    // clearFocus runs during composition on every recomposition that happens while scrolling is
    // true, not just once when scrolling starts.
    if (shouldClearFocus) {
        focusManager.clearFocus()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // Any typed character, even a space, hides both group rows. While they are shown they sit
        // ahead of the paged rows, so paged index 0 is list position 2.
        if (filterText.isEmpty()) {
            // The group callbacks read selectedSpeakers through its state delegate inside the
            // click lambda, so they receive the selection as it stands at click time.
            item {
                SpeakerListItem(
                    speakerName = stringResource(R.string.speaker_living_apostles),
                    tags = emptyList(),
                    onItemClick = { onLivingApostlesSelected(selectedSpeakers) },
                    imageModel = livingApostleImageUrl,
                )
            }
            item {
                SpeakerListItem(
                    speakerName = stringResource(R.string.speaker_current_church_presidents),
                    tags = emptyList(),
                    onItemClick = { onChurchPresidentsSelected(selectedSpeakers) },
                    imageModel = churchPresidentsImageUrl,
                )
            }
        }
        // itemCount includes positions not yet loaded. Indexing into the paging items is what asks
        // for further pages, and a null placeholder renders nothing, so it takes no height. No
        // keys are given, so rows are identified by position.
        items(count = speakersPagingItems.itemCount) { index ->
            val item = speakersPagingItems[index]
            if (item != null) {
                // SpeakerSelectedAction calls onSpeakerSelected with this item on click. Unlike
                // the group rows, single speakers get no image model.
                SpeakerListItem(
                    speakerName = item.fullName,
                    // The speaker directory rows carry no tags.
                    tags = emptyList(),
                    onItemClick = SpeakerSelectedAction(onSpeakerSelected, item, 0),
                    imageModel = null,
                )
            }
        }
    }
}

/**
 * The whole row is the click target, and speakerName doubles as the image's content description.
 */
@Composable
fun SpeakerListItem(
    speakerName: String,
    tags: List<String>,
    onItemClick: () -> Unit,
    imageModel: Any?,
) {
    ListItem(
        headlineContent = { Text(speakerName) },
        modifier = Modifier.clickable { onItemClick() },
        leadingContent = {
            AsyncImage(
                model = imageModel,
                contentDescription = speakerName,
            )
        },
        trailingContent = {
            if (tags.isNotEmpty()) {
                // toSortedSet sorts the tags and drops duplicates before joining with a bare
                // comma, so ["b","a","b"] shows "a,b". All callers in this file pass an empty
                // list, so this text never appears from here.
                Text(
                    text = tags.toSortedSet().joinToString(","),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
    )
}
