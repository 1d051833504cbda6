/*
 * Compose UI for picking a search category: a dropdown-style FilterChip that shows the current
 * choice, the bottom sheet list of categories, and one radio row per entry. The chip collects both
 * flows and passes the current category list to its click callback. The sheet reads the selected
 * category and the network and maintenance flags from SearchFiltersUiState, decides which
 * categories to list, and each row reports a choice through setSelectedCategoryFilter.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyColumn
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.ux.search.SearchCategoryType
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState

@Suppress("UNCHECKED_CAST")
@Composable
fun CategoryFilterBottomSheetContent(
    searchCategories: List<SearchCategory>,
    searchFiltersUiState: SearchFiltersUiState,
) {
    // collectAsStateWithLifecycle recomposes the sheet whenever any of these three flows emits, so
    // the list follows connectivity and maintenance changes while it is open.
    val selectedCategory by (searchFiltersUiState.selectedCategoryFlow as StateFlow<SearchCategory?>).collectAsStateWithLifecycle()
    val networkUsable by (searchFiltersUiState.networkUsableFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val searchServiceMaintenance by (searchFiltersUiState.searchServiceMaintenanceStatusFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()

    // Without a usable network (or during search service maintenance) only offline-capable categories are offered
    val categories = if (networkUsable && !searchServiceMaintenance) {
        // Online, every category with a non-empty title is listed; an untitled entry is dropped
        // here, yet the offline branch can still show it if its type is available offline.
        searchCategories.filter { it.title.isNotEmpty() }
    } else {
        searchCategories.filter { SearchCategoryType.fromCategoryUri(it.uri).availableOffline }
    }

    LazyColumn {
        items(categories) { category ->
            SearchCategoryItem(
                text = category.title,
                selected = selectedCategory?.uri == category.uri,
                onContextFilterChecked = { searchFiltersUiState.setSelectedCategoryFilter(category) },
            )
        }
    }
}

@Composable
fun CategoryFilterChip(
    searchCategoriesFlow: StateFlow<List<SearchCategory>>,
    selectedCategoryFlow: StateFlow<SearchCategory?>,
    onCategoryFilterChipClick: (List<SearchCategory>) -> Unit,
) {
    val selectedCategory by selectedCategoryFlow.collectAsStateWithLifecycle()
    val searchCategories by searchCategoriesFlow.collectAsStateWithLifecycle()

    FilterChip(
        selected = selectedCategory?.uri != "/all",
        onClick = { onCategoryFilterChipClick(searchCategories) },
        label = { Text(text = selectedCategory?.title.orEmpty()) },
        trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) },
    )
}

@Composable
fun SearchCategoryItem(
    text: String,
    selected: Boolean,
    onContextFilterChecked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onContextFilterChecked() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = { onContextFilterChecked() },
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
        )
    }
}
