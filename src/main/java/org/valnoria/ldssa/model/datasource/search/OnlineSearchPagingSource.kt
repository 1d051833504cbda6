/*
 * Loads online search results page by page for Android Paging, using an integer result offset as
 * the page key. load picks the unauthenticated prototype endpoint or the authenticated endpoint
 * from the server type, and sends a copy of the fixed request with its from field set to the
 * offset. It then hands the body to processSearchResults, which builds one list with an optional
 * spell-check entry ahead of the hits and reports the spell-check outcome only for the first page.
 * Each non-empty page advances the offset by 25, and an empty page ends paging.
 */
package org.valnoria.ldssa.model.datasource.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.webservice.search.SearchService
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchRequestDto
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchResponseDto
import org.valnoria.ldssa.shared.model.domain.search.OnlineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType

/**
 * The request, server type and spelling callback are read-only properties, so each instance always
 * issues the same query.
 */
class OnlineSearchPagingSource(
    private val searchService: SearchService,
    private val searchServiceType: SearchServerType,
    private val searchRequest: OnlineSearchRequestDto,
    private val onSpellingCorrected: (Boolean, String?) -> Unit,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // With no anchor yet, returning null lets a refresh start from the initial key, which load
        // treats as offset 0.
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null

        // prevKey is always null in load, so this takes nextKey minus 25. For example, a next key
        // of 50 gives a refresh key of 25.
        val key = anchorPage.prevKey?.plus(25) ?: anchorPage.nextKey?.minus(25)
        ?: return null
        return key
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // A null key marks the first page and maps to offset 0; a key of 50 requests results
            // starting at 50.
            val startIndex = params.key ?: 0

            val response =
                when (searchServiceType) {
                    SearchServerType.ONLINE_NO_AUTH -> searchService.getOnlineSearchResultsPrototype(searchRequest.copy(from = startIndex))

                    else -> {
                        when (params.key) {
                            null -> searchService.getOnlineSearchResultsForAuthenticatedUser(searchRequest.copy(from = startIndex))
                            else -> searchService.getOnlineSearchResultsForAuthenticatedUser(searchRequest.copy(from = startIndex))
                        }
                    }
                }

            // A failed HTTP response becomes an Error whose message is only the status code, for
            // example "500".
            if (!response.isSuccessful) {
                Logger.d { "Online search response was not successful: *** ${response.code()} ***" }
                return LoadResult.Error(Exception(response.code().toString()))
            }

            // offset gets the raw key so that null still identifies the first page; the lambda
            // inverts the flag it receives, so onSpellingCorrected gets false when the spelling
            // was changed and true otherwise.
            return processSearchResults(
                results = response.body(),
                offset = params.key,
                spellCheckCallback = { allEmpty, correctedQueryValue ->
                    onSpellingCorrected(!allEmpty, correctedQueryValue)
                },
            )
                .let { data ->
                    when {
                        // An empty list, with neither hits nor a spell-check entry, stops further
                        // loads; otherwise nextKey is the key plus 25 even if the list also holds
                        // a spell-check entry, so a first page of 25 hits plus a correction has 26
                        // items and the next load starts at 25.
                        data.isEmpty() -> LoadResult.Page(data = data, prevKey = null, nextKey = null)
                        else -> LoadResult.Page(data = data, prevKey = null, nextKey = (params.key ?: 0) + 25)
                    }
                }
        } catch (e: Exception) {
            // Any exception from the service call or the result mapping is returned as a load
            // error instead of being thrown.
            return LoadResult.Error(e)
        }
    }

    companion object {
        fun processSearchResults(
            results: OnlineSearchResponseDto?,
            offset: Int?,
            spellCheckCallback: ((Boolean, String?) -> Unit)? = null,
        ): ArrayList<Any> {
            val returnList = arrayListOf<Any>()
            // These defaults, false and an empty query, are what the callback receives when the
            // response has no spell-check block or its spelling was unchanged.
            var originalQuerySpellChecked = false
            var spellCheckedQuery = ""
            // A null body or a missing spellCheck skips this block, and a null spellingChanged
            // counts as unchanged.
            results?.spellCheck?.also { spellCheckJson ->
                if (spellCheckJson.spellingChanged == true) {
                    originalQuerySpellChecked = true
                    returnList.add(
                        OnlineSpellCheckResult(
                            spellCheckJson.originalAllWordsQuery.orEmpty(),
                            spellCheckJson.spellCheckedAllWordsQuery.orEmpty(),
                            spellCheckJson.display.orEmpty(),
                            spellCheckJson.originalResultsEmpty,
                        ),
                    )
                    spellCheckedQuery = spellCheckJson.spellCheckedAllWordsQuery.orEmpty()
                }
            }

            // Hits are appended in response order after any spell-check entry; map serves only to
            // add to returnList, and count is the number of offsets, or 0 when offsets is null.
            results?.hits
                ?.map { queryResult ->
                    returnList.add(
                        OnlineSearchResult(
                            itemId = queryResult.itemId,
                            title = queryResult.title,
                            subtitle = queryResult.subtitle,
                            snippet = queryResult.snippet.orEmpty(),
                            count = queryResult.offsets?.size ?: 0,
                            subitemId = queryResult.subitemId,
                            // keyed by subitem, as the offline results are
                            uniquePagingKey = queryResult.subitemId,
                            itemVersion = queryResult.itemVersion,
                            offsets = queryResult.offsets,
                        ),
                    )
                }
            // spelling corrections are only reported for the first page
            if (offset == null) {
                spellCheckCallback?.invoke(originalQuerySpellChecked, spellCheckedQuery)
            }

            return returnList
        }
    }
}
