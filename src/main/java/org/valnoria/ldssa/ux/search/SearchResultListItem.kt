/*
 * Draws one row of the search results and the screen-level pieces around it. SearchResultListItem
 * lays out a title with a count badge, a middle line chosen by the result's kind, and an HTML
 * snippet. SpellCheckListItem offers the corrected term, and SearchServiceMaintenanceMode is a
 * fixed notice. SearchSuggestionsAndResults reads the state's new-search and mode flows to choose
 * between the suggestions screen and the full results screen.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import org.valnoria.ldssa.util.ext.stringResourceWithSinglePlaceholderToAnnotatedString
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreen
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.mobile.ui.compose.FaceFrown

@Composable
fun SearchResultListItem(result: SearchResult, highlighted: Boolean = false, onClick: () -> Unit) {
    // clickable comes first and padding last, so both the click area and the highlight background
    // cover the whole row, including its 16dp and 8dp padding.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .then(if (highlighted) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the title take all the width the badge leaves, so a long title wraps
            // and the count stays at the right edge. The title is parsed from HTML into styled
            // text.
            Text(
                text = result.title.htmlToAnnotatedString(),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            // The badge colour is the reverse of the row's: surface on a highlighted
            // (surfaceVariant) row and surfaceVariant otherwise, so the badge stays visible in
            // both states.
            Text(
                text = result.count.toString(),
                modifier = Modifier
                    .background(if (highlighted) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant, CircleShape)
                    .padding(horizontal = 3.dp)
                    .wrapContentSize(),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The middle line depends on the result's kind. Online results show their subtitle, which
        // is empty when null. Offline results show a composed location line. Spell-check results
        // show no middle line, but they still get the title, badge and snippet.
        when (result) {
            is OnlineSearchResult -> {
                Text(
                    text = result.subtitle ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            is OfflineSearchResult -> {
                Text(
                    text = when {
                        // The branches are tried in order. Example: navItemSubtitle "Chapter 3"
                        // with itemTitle "Alma" formats those two. With no navItemSubtitle,
                        // itemTitle "Alma" and libraryItemTitle "Book" format the item title with
                        // the library title.
                        result.navItemSubtitle != null -> {
                            stringResource(R.string.author_content_subtitle, result.navItemSubtitle, result.itemTitle)
                        }

                        result.libraryItemTitle != null && result.itemTitle != result.libraryItemTitle -> {
                            stringResource(R.string.author_content_subtitle, result.itemTitle, result.libraryItemTitle)
                        }

                        // With no library title, the item title stands alone. A null item title
                        // ends up as an empty string through the ?: after the when.
                        result.libraryItemTitle == null -> {
                            result.itemTitle
                        }

                        else -> {
                            // This branch is reached only when both titles are present and equal,
                            // so the shared title is shown once instead of being paired with
                            // itself.
                            result.libraryItemTitle
                        }
                    } ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            is OnlineSpellCheckResult -> Unit
        }
        // A null snippet becomes empty text. Like the title, the snippet is parsed as HTML.
        Text(
            text = result.snippet.orEmpty().htmlToAnnotatedString(),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shows a fixed notice row on the surfaceVariant background with 8dp below it. Its headline and
 * body are literal strings, not string resources, and it takes no parameters or callbacks.
 */
@Composable
fun SearchServiceMaintenanceMode() {
    ListItem(
        leadingContent = { FaceFrown(null) },
        headlineContent = { Text("Web Search Temporarily Unavailable") },
        supportingContent = { Text("Web Search is currently unavailable due to scheduled maintenance. While you can still perform simple searches using this app, search capabilities, including advanced filtering, are limited. For the best search experience, please visit library.example.") },
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RectangleShape,
            )
            .padding(bottom = 8.dp),
    )
}

/**
 * A new search always lands on the full results, whatever the mode. searchMode decides only once
 * the new-search flag reads false.
 */
@Composable
internal fun SearchSuggestionsAndResults(state: SearchResultsUiState) {
    val isNewSearch by (state.newSearchFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val searchMode by (state.searchModeFlow as StateFlow<SearchMode>).collectAsStateWithLifecycle()
    when {
        isNewSearch -> {
            // Clearing the flag lets later recompositions fall through to the searchMode branch.
            // While the flag stays true, every recomposition keeps showing the full results.
            state.setNewSearch(false)
            FullSearchResultsScreen(state)
        }
        else -> {
            when (searchMode) {
                SearchMode.SUGGESTIONS -> {
                    SearchSuggestionsScreen(state)
                }

                SearchMode.RESULTS -> {
                    FullSearchResultsScreen(state)
                }
            }
        }
    }
}

/**
 * The text and the click behaviour depend on originalResultsEmpty. Both clickable lines pass the
 * whole result to the callback, and the divider after the column is drawn in both cases.
 */
@Composable
internal fun SpellCheckListItem(
    result: OnlineSpellCheckResult,
    onOnlineSpellCheckSearchResultClicked: (OnlineSpellCheckResult) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when {
            !result.originalResultsEmpty -> {
                // Only the corrected term is styled, in primary colour and italic, inside the "did
                // you mean" text. padding comes before clickable, so the touch area is the text
                // without its padding.
                Text(
                    text = stringResource(R.string.search_did_you_mean).stringResourceWithSinglePlaceholderToAnnotatedString(
                        result.display,
                        SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontStyle = FontStyle.Italic,
                        ),
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable { onOnlineSpellCheckSearchResultClicked(result) },
                )
            }

            else -> {
                // When the original term found nothing, the shown results are for the corrected
                // term. This line says so and stays clickable. The line below is not clickable,
                // uses the outline colour and names the original term.
                Text(
                    text = stringResource(R.string.search_showing_results_for_spell_check_corrected_term).stringResourceWithSinglePlaceholderToAnnotatedString(
                        result.display,
                        SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontStyle = FontStyle.Italic,
                        ),
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable { onOnlineSpellCheckSearchResultClicked(result) },
                )

                Text(
                    text = stringResource(
                        R.string.search_no_results_for_original_search_term,
                        result.originalSearchTerm,
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.outline,
                    ),
                )
            }
        }
    }

    // The divider sits outside the Column, so it is emitted into the caller's layout right after
    // the column in both branches.
    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), thickness = 1.dp)
}
