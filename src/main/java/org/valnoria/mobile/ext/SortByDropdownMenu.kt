/*
 * Shows a right-aligned sort button with a dropdown of every SearchSortType, but only while the
 * search is in RESULTS mode. The label shows the current sort from uiState.sortFlow, mapped to a
 * string resource. Choosing an entry goes through SortByDropdownMenuSortTypeLambda. The menu
 * content also receives the shared expanded state.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType
import org.valnoria.ldssa.ux.search.SearchMode
import org.valnoria.ldssa.ux.search.SearchUiState
import org.valnoria.ldssa.ux.search.SortByDropdownMenuSortTypeLambda
import org.valnoria.ldssa.ux.search.SortEnumExposedDropdownMenuBoxMenuContent

@Composable
fun SortByDropdownMenu(
    uiState: SearchUiState,
) {
    val sortFlow = uiState.sortFlow
    // Collection pauses while the lifecycle is below STARTED, so mode changes made in the
    // background show on return.
    val searchMode by uiState.searchModeFlow.collectAsStateWithLifecycle()

    // In any other mode nothing is composed, so the remembered expanded state is dropped and the
    // menu starts closed when results show again.
    if (searchMode == SearchMode.RESULTS) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every search category offers the same sort types, relevance and last modified
            @Suppress("UNCHECKED_CAST")
            val sort by (sortFlow as StateFlow<SearchSortType>).collectAsStateWithLifecycle()
            // The same state object is read by the menu, set by the button, and handed to the menu
            // content.
            val expanded = remember { mutableStateOf(false) }
            // Keyed on uiState, so a new state instance gets a fresh callback bound to it instead
            // of the old one.
            val onSortTypeChanged = remember(uiState) { SortByDropdownMenuSortTypeLambda(uiState, 0) }
            Box {
                TextButton(onClick = { expanded.value = true }) {
                    // Example: with the sort at MODIFIED, the button reads the
                    // search_sort_by_most_recent string.
                    Text(stringResource(sort.sortTextResId()))
                    Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                }
                // Tapping outside or pressing back closes the menu without changing the sort.
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // The builder returns a content function, which is then run in the
                    // DropdownMenu's column scope through (this).
                    SortEnumExposedDropdownMenuBoxMenuContent(
                        SearchSortType.entries,
                        { Text(stringResource((it as SearchSortType).sortTextResId())) },
                        { onSortTypeChanged(it as SearchSortType) },
                        expanded,
                    )(this)
                }
            }
        }
    }
}

/**
 * The when is exhaustive over both entries, so a new SearchSortType entry won't compile until it
 * is mapped here.
 */
private fun SearchSortType.sortTextResId() = when (this) {
    SearchSortType.RELEVANCE -> R.string.search_sort_by_relevance
    SearchSortType.MODIFIED -> R.string.search_sort_by_most_recent
}
