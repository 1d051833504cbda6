package org.valnoria.ldssa.model.repository

import androidx.paging.PagingConfig
import androidx.room.RoomRawQuery
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import okio.FileSystem
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.webservice.search.SearchService
import org.valnoria.ldssa.model.webservice.search.SearchServiceUtil
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.work.WorkScheduler

class SearchRepository(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val contentDatabaseRepository: ContentDatabaseRepository,
    private val userDataDatabase: UserDataDatabase,
    private val searchDatabaseRepository: SearchDatabaseRepository,
    private val glDatabase: GlDatabase,
    val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val devPreferenceDataSource: DevPreferenceDataSource,
    val networkUtil: NetworkUtil,
    val searchService: SearchService,
    private val searchServiceUtil: SearchServiceUtil,
    val workScheduler: WorkScheduler,
    fileSystem: FileSystem,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    private var lastFetchedSearchMaintenanceStatus: Boolean = false
    private var lastFetchedSearchMaintenanceStatusTime: Instant? = null

    /**
     * Public so SpellingCorrectionCallback can write it. It is null until the first result
     * arrives, and the pair holds (correction performed, corrected search text).
     */
    val _spellingCorrectionResultFlow = MutableStateFlow<Pair<Boolean, String>?>(null)
    val spellingCorrectionResultFlow: StateFlow<Pair<Boolean, String>?> = _spellingCorrectionResultFlow

    /**
     * Returns an empty list when no catalog database exists for the locale. The other lookups
     * below behave the same way.
     */
    suspend fun filterListOfWords(localeIso3: LocaleIso3) =
        catalogDatabaseRepository.getDatabase(localeIso3)?.stopWordDao()?.findAll().orEmpty()

    suspend fun getAllByGoto(gotoText: String, gotoFilter: String, localeIso3: LocaleIso3) =
        catalogDatabaseRepository.getDatabase(localeIso3)?.searchGotoDao()?.findAllByGoto(gotoText, gotoFilter).orEmpty()

    suspend fun getAllDistinctItemIds(localeIso3: LocaleIso3) =
        searchDatabaseRepository.getDatabase(localeIso3)?.searchContentDao()?.findAllDistinctItemIds().orEmpty()

    /**
     * With zero or one word, the text is matched as a title prefix and anywhere in the title, e.g.
     * "alma" gives "alma%" and "%alma%". Several words go to the multi-word query, which is the
     * only path that applies maxCount.
     */
    suspend fun getContentItemSuggestions(
        localeIso3: LocaleIso3,
        searchText: String,
        wordsList: List<String>,
        maxCount: Int,
    ) =
        if (wordsList.size <= 1) findByContentItemSuggestion(localeIso3, "$searchText%", "%$searchText%")
        else findByAllSearchWords(localeIso3, searchText, wordsList, maxCount)

    suspend fun getPlaylistGotoSearchSuggestions(
        localeIso3: LocaleIso3,
        searchText: String,
    ) =
        catalogDatabaseRepository.getDatabase(localeIso3)?.searchGotoDao()?.findAllByPlaylistGotoSearchSuggestions(searchText).orEmpty()

    suspend fun getSuggestionsByItemId(
        itemId: ItemId,
        contextualCollectionId: NavCollectionId?,
    ) = run {
        // Stays null when there is no collection id or the collection has no nav section. The
        // lookup then falls back to the item-wide suggestions.
        val contextualNavSectionId =
            contextualCollectionId?.let { contentRepository.contentDatabase(itemId)?.navSectionDao()?.findIdByCollectionId(it) }

        if (contextualNavSectionId == null) {
            contentDatabaseRepository.getDatabase(itemId)?.navItemDao()?.findByGotoSearchSuggestionsByItemId(itemId)
        } else {
            contentDatabaseRepository.getDatabase(itemId)?.navItemDao()?.findByGotoSearchSuggestionsByNavSection(itemId, contextualNavSectionId)
        }?.map { it.toGotoSearchSuggestion() }
            .orEmpty()
    }

    suspend fun getTitleById(
        itemId: ItemId,
        contextualCollectionId: NavCollectionId?,
    ): String {
        // An empty string stands for a missing database or title.
        return contentDatabaseRepository.getDatabase(itemId)?.navCollectionDao()?.findTitleById(contextualCollectionId).orEmpty()
    }

    suspend fun getAllLocalesInRemoveQueue(): List<LocaleIso3> = glDatabase.ftsRemoveQueueDao().getAllLocales()

    suspend fun getAllContentItemIdInRemoveQueue(localeIso3: LocaleIso3): List<ItemId> = glDatabase.ftsRemoveQueueDao().getAllItemIdsByLocale(localeIso3)

    suspend fun deleteFromRemoveQueue(localeIso3: LocaleIso3) = glDatabase.ftsRemoveQueueDao().deleteByLocale(localeIso3)

    fun loadSearchHistoryFlow() = userDataDatabase.searchHistoryDao().allFlow()

    suspend fun deleteSearchHistoryItem(searchText: String) = userDataDatabase.searchHistoryDao().deleteBySearchText(searchText)

    suspend fun insertSearchHistoryItem(searchText: String) {
        val searchHistory = SearchHistory(searchText, Clock.System.now())
        userDataDatabase.searchHistoryDao().insert(searchHistory)
        // Pruning runs after the insert, so the trim sees the new entry.
        userDataDatabase.searchHistoryDao().pruneTable()
    }

    /**
     * Null when the locale has no search database. SearchPagingSourceFactory then builds an online
     * source instead.
     */
    fun offlineSearchResultDao(iso: LocaleIso3) =
        searchDatabaseRepository.getDatabase(iso)?.offlineSearchResultDao()

    private suspend fun findByContentItemSuggestion(
        iso: LocaleIso3,
        query: String,
        wordQuery: String,
    ) = run {
        // Archived content is included only when the preference allows it. The flag is read again
        // on every call.
        val searchResults = if (devicePreferenceDataSource.showArchivedContentPref.flow.first()) {
            catalogDatabaseRepository.getDatabase(iso)?.searchSuggestionDao()?.findByContentItemSuggestionSearchArchives(query, wordQuery)
        } else {
            catalogDatabaseRepository.getDatabase(iso)?.searchSuggestionDao()?.findByContentItemSuggestion(query, wordQuery)
        }

        searchResults.orEmpty()
    }

    private suspend fun findByAllSearchWords(
        iso: LocaleIso3,
        query: String,
        wordsList: List<String>,
        maxCount: Int,
    ) = run {
        // Every word adds this clause, and both of its placeholders receive the same "%word%"
        // pattern.
        val andTerm = " (item.title LIKE ? OR library_item.title LIKE ?) "
        val finalQuery = query + "%"

        // the entered phrase as a prefix match has the highest priority, then the phrase anywhere in the title
        val args = arrayListOf<Any?>()
        args.add(finalQuery)
        args.add(finalQuery)
        args.add("%$query%")
        args.add("%$query%")

        // Runs search on each word in the query
        var sqlString = ""
        wordsList.forEachIndexed { wordPosition, word ->
            if (wordPosition != wordsList.size && wordPosition != 0) {
                // Every word but the first is preceded by AND, so all words must match; three
                // words give two ANDs.
                sqlString += " AND "
            }
            sqlString += andTerm

            val endQuery = "%$word%"
            args.add(endQuery)
            args.add(endQuery)
        }

        // LIMIT is the last placeholder, so maxCount must come after every word pattern. For
        // "faith hope" the args are "faith hope%" twice, "%faith hope%" twice, "%faith%" twice,
        // "%hope%" twice, then maxCount, nine in all.
        args.add(maxCount)

        val outerSelectColumns = "             library_item.item_id     AS itemId,\n" +
            "             item.title               AS itemTitle,\n" +
            "             item.image_renditions    AS imageRenditions,  \n" +
            "             item.imageAssetId        AS imageAssetId,  \n" +
            "             library_collection.title AS collectionTitle,\n" +
            "             library_item.position    as position\n"

        val fromTables = "            FROM library_item \n" +
            "                JOIN item ON item.id = library_item.item_id \n" +
            "                JOIN library_section ON library_item.library_section_id = library_section.id \n" +
            "                JOIN library_collection ON library_section.library_collection_id = library_collection.id\n"

        val header = "\n            SELECT \n                itemId,\n                itemTitle,\n                collectionTitle,\n                imageRenditions\n            FROM ( \n"

        // The numbers 0, 1 and 2 set the priority the ORDER BY sorts on. Without archived content,
        // each branch also requires item.is_obsolete = 0. The third WHERE is left open here and is
        // closed by the word clauses and "))" appended below.
        val unionQuery = if (devicePreferenceDataSource.showArchivedContentPref.flow.first()) {
            header +
                "            SELECT \n                0 AS search_query_position, \n" + outerSelectColumns + fromTables +
                "            WHERE (item.title LIKE ? \n                OR library_item.title LIKE ?)\n             UNION  \n" +
                "            SELECT \n                1 AS search_query_position, \n" + outerSelectColumns + fromTables +
                "            WHERE (item.title LIKE ? \n                OR library_item.title LIKE ? )\n             UNION  \n" +
                "            SELECT \n                2 AS search_query_position, \n" + outerSelectColumns + fromTables +
                "                WHERE ( \n            "
        } else {
            header +
                "            SELECT \n                0 AS search_query_position, \n" + outerSelectColumns + fromTables +
                "            WHERE item.is_obsolete = 0\n                AND (item.title LIKE ? \n                OR library_item.title LIKE ?)\n             UNION  \n" +
                "            SELECT \n                1 AS search_query_position, \n" + outerSelectColumns + fromTables +
                "            WHERE item.is_obsolete = 0\n                AND (item.title LIKE ? \n                OR library_item.title LIKE ? )\n             UNION  \n" +
                "            SELECT \n             2 AS search_query_position, \n" + outerSelectColumns + fromTables +
                "                WHERE item.is_obsolete = 0 AND ( \n            "
        }

        // Group by itemId to tie together the UNION
        val sql = unionQuery + sqlString + ")) GROUP BY itemId ORDER BY search_query_position LIMIT ?"

        // Placeholders are numbered from 1, hence the pre-increment. Args must stay in the same
        // order as the ? marks in sql; the Int maxCount is bound as a long.
        val statement = RoomRawQuery(
            sql = sql,
        ) { statement ->
            var idx = 0
            args.forEach { arg: Any? ->
                when (arg) {
                    null -> {
                        statement.bindNull(++idx)
                    }

                    is String -> {
                        statement.bindText(++idx, arg)
                    }

                    is Long -> {
                        statement.bindLong(++idx, arg)
                    }

                    is Int -> {
                        statement.bindLong(++idx, arg.toLong())
                    }

                    is Byte -> {
                        statement.bindLong(++idx, arg.toLong())
                    }

                    is Short -> {
                        statement.bindLong(++idx, arg.toLong())
                    }

                    is Float -> {
                        statement.bindDouble(++idx, arg.toDouble())
                    }

                    is Double -> {
                        statement.bindDouble(++idx, arg)
                    }

                    is Boolean -> {
                        statement.bindLong(++idx, if (arg) 1 else 0)
                    }

                    is ByteArray -> {
                        statement.bindBlob(++idx, arg)
                    }

                    else -> {
                        statement.bindText(++idx, arg.toString())
                    }
                }
            }
        }

        // Returns an empty list when the locale has no catalog database.
        catalogDatabaseRepository.getDatabase(iso)?.searchSuggestionDao()
            ?.findAllBySearchSuggestion(sql, statement) ?: emptyList()
    }

    val pagerConfig = PagingConfig(
        pageSize = 25,
        initialLoadSize = 25,
    )
}
