/*
 * Builds a fresh PagingSource for one content search each time it is invoked, choosing between the
 * online search service and the offline full-text index. It first reads the archived-content and
 * search-server preferences. When the device is connected and the search is not forced offline, it
 * sends every filter to an OnlineSearchPagingSource. Otherwise it picks one of several offline
 * queries over SearchContentFts by whether subcategories and an exact phrase are given, each with
 * its own sort, and returns a reduced online source when no offline source can be made, as when
 * the locale has no search database. Spelling corrections reported online reach the repository
 * through SpellingCorrectionCallback.
 */
package org.valnoria.ldssa.model.repository

import androidx.paging.PagingSource
import androidx.room.RoomRawQuery
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.model.datasource.search.OnlineSearchPagingSource
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3 as RequestLocaleIso3
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchRequestDto
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.search.SearchTextRequest
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.search.SearchFilterDateType
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter

/**
 * searchText carries the exact phrase, or null for a keyword search on request.searchText, and
 * forceOffline skips the online branch even when connected. All inputs are fixed at construction,
 * so changed filters need a new factory.
 */
class SearchPagingSourceFactory(
    private val dateFilter: DateFilter,
    private val repository: SearchRepository,
    private val forceOffline: Boolean,
    private val searchText: String?,
    private val request: SearchTextRequest,
    private val category: SearchCategory,
    private val subcategories: List<SearchSubcategory>,
    private val iso: LocaleIso3,
    private val speakers: List<String>,
    private val topics: List<String>,
    private val collectionFilters: List<String>,
) : Function0<PagingSource<*, *>> {
    override fun invoke(): PagingSource<*, *> {
        // invoke is not suspending, so runBlocking holds the calling thread until each preference
        // flow gives its first value.
        val showArchived = runBlocking { repository.devicePreferenceDataSource.showArchivedContentPref.flow.first() }
        val searchServerType = runBlocking { repository.devPreferenceDataSource.searchServerTypePref.flow.first() }

        val categoryId = category.searchCategoryId
        val categoryUri = category.uri
        // A date range is sent only when the type is not ANY; a missing range or bound is sent as
        // an empty string, so a chosen type with no range gives startDate "" and endDate "".
        val hasDateRangeFilter = dateFilter.dateType != SearchFilterDateType.ANY
        val dateRangeFilter = if (hasDateRangeFilter) {
            mutableMapOf(
                "startDate" to dateFilter.dateRange?.startDate?.toString().orEmpty(),
                "endDate" to dateFilter.dateRange?.endDate?.toString().orEmpty(),
            )
        } else {
            null
        }

        // Both conditions are needed: a connection alone does not go online when the caller forces
        // offline, which loadSearchResults does while the last cached maintenance status is true.
        if (repository.networkUtil.isConnected(true) && !forceOffline) {
            // Exactly one of exactQuery and query is set: an exact phrase goes in exactQuery with
            // query null, otherwise query holds the typed text. A category without an id adds no
            // primary category id, and subcategories without ids are skipped.
            var dto = OnlineSearchRequestDto(
                exactQuery = searchText,
                query = if (searchText == null) request.searchText else null,
                size = ONLINE_PAGE_SIZE,
                lang = RequestLocaleIso3(iso.value),
                searchPrimaryCategoryIds = listOfNotNull(categoryId?.toString()),
                searchSubCategoryIds = subcategories.mapNotNull { it.searchCategoryId?.toString() },
                speakerFormattedNames = speakers,
                topics = topics,
                publicationDateRange = dateRangeFilter,
                collections = collectionFilters,
                showArchived = showArchived,
                checkUserSpelling = !request.forceNoSpellCheck,
            )
            // A context search narrows the request by at most one scope, taken in the order nav
            // collection uri, item id, collection uri; copy keeps every other field.
            if (request.isContextSearch) {
                if (request.navCollectionUri != null) {
                    dto = dto.copy(navCollectionUris = listOf(request.navCollectionUri))
                } else if (request.itemId != null) {
                    dto = dto.copy(itemIds = listOf(request.itemId.value))
                } else if (request.collectionUri != null) {
                    dto = dto.copy(collectionUris = listOf(request.collectionUri))
                }
            }
            // A null corrected string from the service is published as an empty string.
            return OnlineSearchPagingSource(
                searchService = repository.searchService,
                searchServiceType = searchServerType,
                searchRequest = dto,
                onSpellingCorrected = { performed, corrected -> SpellingCorrectionCallback(repository)(performed, corrected.orEmpty()) },
            )
        }

        // Four offline cases follow: subcategories with an exact phrase, an exact phrase alone,
        // subcategories alone, and neither. Each yields null when offlineSearchResultDao finds no
        // search database for the locale, which sends control to the fallback at the end.
        val offlineSource: PagingSource<*, *>? = if (subcategories.isNotEmpty() && searchText != null) {
            repository.offlineSearchResultDao(iso)?.let { dao ->
                val exactPhrase = request.getExactMatchForFtsMatch()
                val subcategoryList = subcategories.mapNotNull { it.searchCategoryId }
                // appendPlaceholders writes one "?" per id, comma separated, so three ids give
                // "?,?,?" in the IN list.
                val subcategoryIdPlaceholders = StringBuilder().also { appendPlaceholders(it, subcategoryList.size) }
                val sql = """
        SELECT
                        title,
                        itemTitle,
                        libraryItemTitle,
                        itemId,
                        subitemId,
                        navItemSubtitle,
                        0 as count,
                        0 AS navItemPosition,
                        matchinfo(SearchContentFts, 'y') AS searchMatchInfo,
                        snippet(SearchContentFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,
                        subitemId AS uniquePagingKey
        FROM SearchContentFts
        WHERE SearchContentFts.html MATCH ?
            AND SearchSubCategoryId IN ($subcategoryIdPlaceholders)

    """
                val rawQuery = RoomRawQuery(
                    sql = sql,
                ) { statement ->
                    var index = 1
                    // Placeholders are numbered from 1: the match text takes 1 and the ids follow,
                    // so ids [4, 11] bind 4 to 2 and 11 to 3.
                    statement.bindText(index++, exactPhrase)
                    subcategoryList.forEach {
                        statement.bindInt(index++, it)
                    }
                }

                OfflineSearchPagingSource(
                    rawQuery = rawQuery,
                    offlineSearchResultDao = dao,
                    database = dao.__db,
                    tables = arrayOf("SearchContentFts"),
                    sort = OfflineSearchPagingSource.Sort.CATEGORY_KEYWORDS,
                )
            }
        } else if (subcategories.isEmpty() && searchText != null) {
            // An exact phrase without subcategories searches the whole index, with only the match
            // text bound.
            repository.offlineSearchResultDao(iso)?.let { dao ->
                val exactPhrase = request.getExactMatchForFtsMatch()
                val rawQuery = RoomRawQuery(
                    sql = """
        SELECT 
                        title,
                        itemTitle,
                        libraryItemTitle,
                        itemId,
                        0 as count,
                        subitemId,
                        navItemSubtitle,
                        matchinfo(SearchContentFts, 'y') AS searchMatchInfo,
                        0 AS navItemPosition,
                        snippet(SearchContentFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,
                        NULL as subtitle,
                        subitemId AS uniquePagingKey
        FROM SearchContentFts
        WHERE SearchContentFts.html MATCH ?
    """,
                ) { statement ->
                    statement.bindText(1, exactPhrase)
                }

                OfflineSearchPagingSource(
                    rawQuery = rawQuery,
                    offlineSearchResultDao = dao,
                    database = dao.__db,
                    tables = arrayOf("SearchContentFts"),
                    sort = OfflineSearchPagingSource.Sort.EXACT_MATCH,
                )
            }
        } else if (subcategories.isNotEmpty()) {
            // Subcategories without an exact phrase match the keyword form of the text instead of
            // the exact form, bound the same way as the first case.
            repository.offlineSearchResultDao(iso)?.let { dao ->
                val keywords = request.getKeywordsForFtsMatch()
                val subcategoryList = subcategories.mapNotNull { it.searchCategoryId }
                val subcategoryIdPlaceholders = StringBuilder().also { appendPlaceholders(it, subcategoryList.size) }
                val sql = """
        SELECT 
                        title,
                        itemTitle,
                        libraryItemTitle,
                        itemId,
                        subitemId,
                        0 as count,
                        navItemSubtitle,
                        0 AS navItemPosition,
                        matchinfo(SearchContentFts, 'y') AS searchMatchInfo,
                        snippet(SearchContentFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,
                        subitemId AS uniquePagingKey
        FROM SearchContentFts
        WHERE SearchContentFts.html MATCH ?
                AND SearchSubCategoryId IN ($subcategoryIdPlaceholders)
    """
                val rawQuery = RoomRawQuery(
                    sql = sql,
                ) { statement ->
                    var index = 1
                    statement.bindText(index++, keywords)
                    subcategoryList.forEach {
                        statement.bindInt(index++, it)
                    }
                }

                OfflineSearchPagingSource(
                    rawQuery = rawQuery,
                    offlineSearchResultDao = dao,
                    database = dao.__db,
                    tables = arrayOf("SearchContentFts"),
                    sort = OfflineSearchPagingSource.Sort.SUBCATEGORY_KEYWORDS,
                )
            }
        } else {
            // Reached only with no subcategories and no exact phrase, so matching here is by
            // keywords; a category other than "/all" that has an id is searched through the dao's
            // category query.
            val source: PagingSource<*, *>? = when {
                categoryUri != "/all" && categoryId != null && searchText != null -> {
                    repository.offlineSearchResultDao(iso)?.run {
                        val keywords = request.getKeywordsForFtsMatch()
                        findAllSearchResultsByKeywordsSortByRelevanceFilterByCategory(categoryId, keywords)
                    }
                }

                categoryUri != "/all" && categoryId != null -> {
                    repository.offlineSearchResultDao(iso)?.findAllSearchResultsByKeywordsSortByRelevanceFilterByCategory(categoryId, request.getKeywordsForFtsMatch())
                }

                else -> {
                    // The "/all" category, or one without an id, searches the whole index ranked
                    // by the full-text match.
                    repository.offlineSearchResultDao(iso)?.let { dao ->
                        val keywords = request.getKeywordsForFtsMatch()
                        val rawQuery = RoomRawQuery(
                            sql = """
        SELECT 
                        title,
                        itemTitle,
                        libraryItemTitle,
                        itemId,
                        0 as count,
                        subitemId,
                        navItemSubtitle,
                        matchinfo(SearchContentFts, 'y') AS searchMatchInfo,
                        snippet(SearchContentFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,
                        0 AS navItemPosition,
                        NULL as subtitle,
                        subitemId AS uniquePagingKey
        FROM SearchContentFts
        WHERE SearchContentFts.html MATCH ?
    """,
                        ) { statement ->
                            statement.bindText(1, keywords)
                        }

                        OfflineSearchPagingSource(
                            rawQuery = rawQuery,
                            offlineSearchResultDao = dao,
                            database = dao.__db,
                            tables = arrayOf("SearchContentFts"),
                            sort = OfflineSearchPagingSource.Sort.RANK,
                        )
                    }
                }
            }
            source
        }

        // The fallback keeps only the text, language, archive and spell-check settings and drops
        // the category, subcategory, speaker, topic, date and context filters; it is built
        // whatever the connection or forceOffline say.
        return offlineSource ?: OnlineSearchPagingSource(
            searchService = repository.searchService,
            searchServiceType = searchServerType,
            searchRequest = OnlineSearchRequestDto(
                query = request.searchText,
                size = ONLINE_PAGE_SIZE,
                lang = RequestLocaleIso3(iso.value),
                showArchived = showArchived,
                checkUserSpelling = !request.forceNoSpellCheck,
            ),
            onSpellingCorrected = { performed, corrected -> SpellingCorrectionCallback(repository)(performed, corrected.orEmpty()) },
        )
    }

    private companion object {
        // OnlineSearchPagingSource moves its key on by 25 for each page
        const val ONLINE_PAGE_SIZE = 25
    }
}
