/*
 * Turns paged search results into list UI models, one map per page stream. Offline results get
 * their snippet formatted, their count re-summed from match info and their paging key set to
 * subitemId. Online results and spell-check suggestions are wrapped with the paging key they
 * already carry. Notes are keyed by annotation id. Both mappers write to the result objects in
 * place before wrapping them.
 */
package org.valnoria.ldssa.ux.search

import androidx.paging.PagingData
import androidx.paging.map
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchResultUiModel.Content
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchResultUiModel.Note
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchResultUiModel.SpellCheck

/**
 * Every note becomes a Note model; the count and snippet work is in toResultUiModel below.
 */
internal fun PagingData<NoteSearchResult>.toNoteSearchResultUiModels(searchUtil: SearchUtil): PagingData<SearchViewModel.SearchResultUiModel> =
    map {
        it.toResultUiModel(searchUtil)
    }

/**
 * Results are matched by concrete type; any other SearchResult type falls back to a Content model
 * keyed by subitemId.
 */
internal fun PagingData<SearchResult>.toSearchResultUiModels(searchUtil: SearchUtil): PagingData<SearchViewModel.SearchResultUiModel> =
    map { result ->
        when (result) {
            is OfflineSearchResult -> {
                // The formatted text overwrites the snippet on the result object itself.
                result.snippet = searchUtil.formatSearchResultText(result.snippet)
                // With no match info, the existing count is kept rather than reset.
                // The index gives the match info as the counts per phrase and column; the result's
                // count is their sum.
                result.searchMatchInfo?.let { info ->
                    result.count = info.sumOf { it as Int }
                }

                // Offline results then carry the same value as both paging key and lazy column
                // key.
                result.uniquePagingKey = result.subitemId
                Content(
                    lazyColumnKey = result.subitemId,
                    contentResult = result,
                )
            }

            is OnlineSearchResult -> Content(
                lazyColumnKey = result.uniquePagingKey,
                contentResult = result,
            )

            is OnlineSpellCheckResult -> SpellCheck(
                lazyColumnKey = result.uniquePagingKey,
                spellCheckResult = result,
            )

            else -> Content(
                lazyColumnKey = result.subitemId,
                contentResult = result,
            )
        }
    }

private fun NoteSearchResult.toResultUiModel(searchUtil: SearchUtil): SearchViewModel.SearchResultUiModel =
    Note(
        lazyColumnKey = annotationId,
        noteResult = this,
    ).also {
        // Null match info leaves searchMatchInfoCount unchanged; match info of [2, 1, 3] gives a
        // count of 6.
        if (searchMatchInfo != null) {
            it.noteResult.searchMatchInfoCount = searchMatchInfo!!.sum()
        }
        // A null snippet is passed to the formatter as an empty string.
        it.noteResult.snippet = searchUtil.formatSearchResultText(snippet ?: "")
    }
