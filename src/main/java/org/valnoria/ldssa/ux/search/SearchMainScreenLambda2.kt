/*
 * Composable body that renders one screen from searchResultsUiState, chosen by variant. Variant 0
 * shows FullSearchResultsScreen and 1 shows SearchSuggestionsAndResults. Any other value shows
 * SearchSuggestionsScreen. Each branch passes the composer through with flags computed from 1.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreen

class SearchMainScreenLambda2(
    val searchResultsUiState: SearchResultsUiState,
    changed: Int,
    val variant: Int,
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, i: Int) {
        // Values of variant above 1 all fall to the SearchSuggestionsScreen branch.
        when (variant) {
            0 -> {
                val changedFlags = updateChangedFlags(1)
                FullSearchResultsScreen(searchResultsUiState, composer, changedFlags)
            }
            1 -> {
                val changedFlags2 = updateChangedFlags(1)
                SearchSuggestionsAndResults(searchResultsUiState, composer, changedFlags2)
            }
            else -> {
                val changedFlags3 = updateChangedFlags(1)
                SearchSuggestionsScreen(searchResultsUiState, composer, changedFlags3)
            }
        }
    }
}
