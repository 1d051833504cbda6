/*
 * Shows the search filter chips in one horizontally scrolling row, 8dp apart. The category chip is
 * always first. The other chips depend on three values: whether the network is usable, whether the
 * search service is in maintenance, and whether the selected category's uri is "/notes". Each
 * chip's click handler is built once per state object.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.ux.search.advancedsearchfilters.AdvancedSearchFiltersLambda2
import org.valnoria.ldssa.ux.search.advancedsearchfilters.AdvancedSearchFiltersLambda4
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.category.CategoryFilterChip
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateRangeFilterChip
import org.valnoria.ldssa.ux.search.advancedsearchfilters.exactphrase.ExactPhraseFilterChip
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerFilterChip
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicFilterChip
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic

// The state's flows and callbacks are untyped (Java); they are read here with their real types.
@Suppress("UNCHECKED_CAST")
@Composable
fun AdvancedSearchFilters(searchFiltersUiState: SearchFiltersUiState) {
    val selectedCategoryFlow = searchFiltersUiState.selectedCategoryFlow as StateFlow<SearchCategory?>
    val exactPhraseSearchEnabledFlow = searchFiltersUiState.exactPhraseSearchEnabledFlow as StateFlow<Boolean>
    // The category chip opens the collections bottom sheet; the date chip opens the date sheet.
    val onCategoryFilterChipClick = remember(searchFiltersUiState) { AdvancedSearchFiltersLambda2(searchFiltersUiState, 1) }
    // Each handler is remembered with the state as its key, so recompositions reuse the same
    // instance and a new state object gets new handlers. The second argument picks which action
    // the handler runs.
    val onExactPhraseClick = remember(searchFiltersUiState) { AdvancedSearchFiltersLambda4(searchFiltersUiState, 0) }
    val onSpeakersClick = remember(searchFiltersUiState) { AdvancedSearchFiltersLambda4(searchFiltersUiState, 1) }
    val onTopicsClick = remember(searchFiltersUiState) { AdvancedSearchFiltersLambda4(searchFiltersUiState, 3) }
    val onDateClick = remember(searchFiltersUiState) { AdvancedSearchFiltersLambda4(searchFiltersUiState, 4) }
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val selectedCategory = selectedCategoryFlow.collectAsStateWithLifecycle()
        val networkUsableState = (searchFiltersUiState.networkUsableFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
        val searchServiceMaintenanceStatus =
            (searchFiltersUiState.searchServiceMaintenanceStatusFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
        // The category chip receives the flows themselves rather than their current values, and it
        // is shown in every case.
        CategoryFilterChip(
            searchFiltersUiState.searchCategoriesFlow as StateFlow<List<SearchCategory>>,
            selectedCategoryFlow,
            onCategoryFilterChipClick
        )
        // Only the exact phrase filter works without the search service
        if (networkUsableState.value && !searchServiceMaintenanceStatus.value) {
            // No selected category gives a null uri, which differs from "/notes", so the speaker
            // chip shows. Example: online, not in maintenance, category "/notes" gives only the
            // exact phrase chip beside the category chip. Any other category gives speakers, exact
            // phrase, topics and dates, in that order.
            if (selectedCategory.value?.uri != "/notes") {
                SpeakerFilterChip(searchFiltersUiState.selectedSpeakersFlow as StateFlow<List<SpeakerDirectoryItem>>, onSpeakersClick)
            }
            // The exact phrase chip sits between the two notes checks, so it keeps its place
            // whether or not the notes category hides the chips around it.
            ExactPhraseFilterChip(exactPhraseSearchEnabledFlow, onExactPhraseClick)
            if (selectedCategory.value?.uri != "/notes") {
                TopicFilterChip(searchFiltersUiState.selectedTopicsFlow as StateFlow<List<Topic>>, onTopicsClick)
                DateRangeFilterChip(searchFiltersUiState.selectedDateFilterFlow as StateFlow<DateFilter>, onDateClick)
            }
        } else {
            // This branch covers both an unusable network and the maintenance flag being set.
            // Either one alone hides the speaker, topic and date chips.
            ExactPhraseFilterChip(exactPhraseSearchEnabledFlow, onExactPhraseClick)
        }
    }
}
