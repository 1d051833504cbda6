/*
 * Adds the full search result rows to a lazy list, one item per paging index. Each row's
 * composable is chosen by its UI model type. Rows whose subitem or annotation id appears in the
 * matching visited list are marked.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.core.text.HtmlCompat
import androidx.paging.compose.LazyPagingItems
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.ui.compose.HtmlText

/**
 * The rows of the full search results: a spelling correction, content results (highlighted once
 * visited) and notes (highlighted once visited). Placeholders of pages not loaded yet draw nothing.
 */
internal fun LazyListScope.searchResults(
    searchResults: LazyPagingItems<Any>,
    visitedSubitemIds: List<SubitemId>,
    onSearchResultClick: (SearchResult) -> Unit,
    visitedAnnotationIds: List<AnnotationId>,
    onNoteClick: (AnnotationId) -> Unit,
    onCorrectedSpellingClick: (String) -> Unit,
) {
    // Reading searchResults[index] is what asks the paging library to load the page holding that
    // index. A placeholder reads as null and matches no branch of the when.
    items(count = searchResults.itemCount) { index ->
        when (val row = searchResults[index]) {
            is SearchViewModel.SearchResultUiModel.SpellCheck -> SpellCheckListItem(row.spellCheckResult) { onCorrectedSpellingClick(it.correctedSearchTerm) }
            is SearchViewModel.SearchResultUiModel.Content -> row.contentResult.let { result -> SearchResultListItem(
                result = result,
                highlighted = SubitemId(result.subitemId) in visitedSubitemIds,
                onClick = { onSearchResultClick(result) },
            ) }
            is SearchViewModel.SearchResultUiModel.Note -> {
                val result = row.noteResult
                val annotationId = AnnotationId(result.annotationId)
                // A visited note is marked by its title colour (primary instead of onSurface), not
                // by a background. Its snippet goes through HtmlCompat in compact mode and is
                // shown with HtmlText, unlike content rows.
                ListItem(
                    headlineContent = {
                        Text(
                            text = result.title.orEmpty(),
                            color = if (annotationId in visitedAnnotationIds) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        )
                    },
                    supportingContent = {
                        HtmlText(HtmlCompat.fromHtml(result.snippet.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT), style = MaterialTheme.typography.bodyMedium)
                    },
                    modifier = Modifier.clickable { onNoteClick(annotationId) },
                )
            }
        }
    }
}
