/*
 * Shows the selected category's subcategories as a row of filter chips. It reads three StateFlows
 * of the filter UI state in a lifecycle-aware way. A scroll-to-start flag in that state acts as a
 * one-shot request: when it turns true, the row jumps to its first chip and writes the flag back
 * to false. Taps go back to the state through onSubcategoryFiltersSelected, and the chips shown as
 * selected follow selectedSubcategories.
 */
package org.valnoria.seescore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState

/**
 * Shows the selected category's subcategories as a horizontal row of chips; the chips of the
 * selected subcategories are marked, and a tap selects or unselects one.
 */
// The state's flows and callbacks are untyped (Java); they are read here with their real types.
@Suppress("UNCHECKED_CAST")
@Composable
fun AdvancedSearchSubfilters(
    uiState: SearchFiltersUiState,
) {
    val selectedCategory by (uiState.selectedCategoryFlow as StateFlow<SearchCategory?>).collectAsStateWithLifecycle()
    val subfilterScrollToStart by (uiState.subfilterScrollToStartFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val selectedSubcategories by (uiState.selectedSubcategoryFlow as StateFlow<List<SearchSubcategory>>).collectAsStateWithLifecycle()

    val subcategoryLazyRowState = rememberLazyListState()

    // Keyed on the flag. Writing false restarts the effect, which then does nothing, so the next
    // true scrolls again.
    LaunchedEffect(subfilterScrollToStart) {
        if (subfilterScrollToStart) {
            subcategoryLazyRowState.scrollToItem(0)
            uiState.setSubfilterScrollToStart(false)
        }
    }

    // The context category has no subcategories to show
    val subcategories = when (selectedCategory?.uri) {
        "/context" -> emptyList()
        else -> selectedCategory?.subcategories.orEmpty().filter { it.title.isNotEmpty() }
    }

    // Chips are spaced 8 dp apart inside 8 dp of side padding and centered vertically.
    LazyRow(
        state = subcategoryLazyRowState,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Titles serve as item keys, so titles must be unique among the shown subcategories,
        // because LazyRow rejects duplicate keys. Empty titles were already filtered out.
        // Selection is tested with List.contains, which compares by equals.
        items(
            items = subcategories,
            key = { subcategory -> subcategory.title },
        ) { searchSubcategory ->
            FilterChip(
                selected = selectedSubcategories.contains(searchSubcategory),
                onClick = { uiState.onSubcategoryFiltersSelected(searchSubcategory, false) },
                label = { Text(searchSubcategory.title) },
                leadingIcon = { SubcategoryImage(searchSubcategory) },
            )
        }
    }
}
