/*
 * Gathers the data access behind search: suggestions from the catalog, content and user-data
 * databases, the search history, the queue of content to remove from the full-text index, a cached
 * maintenance status of the online service and the paging flows of full searches. Per-locale and
 * per-item databases are looked up on each call, and a missing database gives an empty result
 * rather than an error. loadSearchResults builds a Pager whose sources come from
 * SearchPagingSourceFactory, which reads this class's public preferences, network check, service
 * and dao, and whose online sources write spelling corrections back into
 * _spellingCorrectionResultFlow. The cached maintenance status forces offline search only after
 * getMaintenanceStatus has fetched it.
 */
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
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.search.SearchTextRequest
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.db.catalog.topic.TopicFindAllFlowPagingSource
import org.valnoria.ldssa.shared.model.db.catalog.topic.TopicRoomQuery
import org.valnoria.ldssa.shared.model.db.search.offlinesearchresult.SearchResultsByRelevancePagingSource
import org.valnoria.ldssa.shared.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.note.NoteSearchSuggestion
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType
import org.valnoria.ldssa.ux.search.NewSearchRequest
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter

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
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {
    /**
     * The last maintenance status and when it was fetched, false and null until the first fetch.
     * loadSearchResults reads the status directly, without refreshing it.
     */
    private var lastFetchedSearchMaintenanceStatus: Boolean = false
    private var lastFetchedSearchMaintenanceStatusTime: Instant? = null

    /**
     * Public and mutable so SpellingCorrectionCallback can set it. It holds the latest pair of
     * whether a correction was made and the corrected text, and stays null until an online source
     * reports one.
     */
    val _spellingCorrectionResultFlow = MutableStateFlow<Pair<Boolean, String>?>(null)
    val spellingCorrectionResultFlow: StateFlow<Pair<Boolean, String>?> = _spellingCorrectionResultFlow

    /**
     * The catalog's stop words for the locale, or an empty list when the locale has no catalog
     * database.
     */
    suspend fun filterListOfWords(localeIso3: LocaleIso3) =
        catalogDatabaseRepository.getDatabase(localeIso3)?.stopWordDao()?.findAll().orEmpty()

    suspend fun getAllByGoto(gotoText: String, gotoFilter: String, localeIso3: LocaleIso3) =
        catalogDatabaseRepository.getDatabase(localeIso3)?.searchGotoDao()?.findAllByGoto(gotoText, gotoFilter).orEmpty()

    /**
     * The item ids present in the offline search index for the locale, used by
     * loadCollectionIdsWithIndexedContent.
     */
    suspend fun getAllDistinctItemIds(localeIso3: LocaleIso3) =
        searchDatabaseRepository.getDatabase(localeIso3)?.searchContentDao()?.findAllDistinctItemIds().orEmpty()

    /**
     * One word or none uses the single-pattern query, e.g. "alma" as the prefix pattern "alma%"
     * and the anywhere pattern "%alma%"; two or more words use the tiered query of
     * findByAllSearchWords.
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
        // A contextual collection narrows suggestions to its nav section; when it is null or has
        // no nav section, suggestions cover the whole item.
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
        // Empty when the item has no content database or the dao finds no title.
        return contentDatabaseRepository.getDatabase(itemId)?.navCollectionDao()?.findTitleById(contextualCollectionId).orEmpty()
    }

    suspend fun getAllLocalesInRemoveQueue(): List<LocaleIso3> = glDatabase.ftsRemoveQueueDao().getAllLocales()

    suspend fun getAllContentItemIdInRemoveQueue(localeIso3: LocaleIso3): List<ItemId> = glDatabase.ftsRemoveQueueDao().getAllItemIdsByLocale(localeIso3)

    /**
     * One delete per item id; an empty list deletes nothing.
     */
    suspend fun deleteFromRemoveQueue(localeIso3: LocaleIso3, itemIds: List<ItemId>) =
        itemIds.forEach { glDatabase.ftsRemoveQueueDao().deleteByLocaleAndItemId(localeIso3, it) }

    fun loadSearchHistoryFlow() = userDataDatabase.searchHistoryDao().allFlow()

    suspend fun deleteSearchHistoryItem(searchText: String) = userDataDatabase.searchHistoryDao().deleteBySearchText(searchText)

    suspend fun insertSearchHistoryItem(searchText: String) {
        // Stamped with the current time; pruneTable runs after the insert so it sees the new row.
        val searchHistory = SearchHistory(searchText, Clock.System.now())
        userDataDatabase.searchHistoryDao().insert(searchHistory)
        userDataDatabase.searchHistoryDao().pruneTable()
    }

    /**
     * Null when the locale has no search database, which callers treat as having no offline index.
     */
    fun offlineSearchResultDao(iso: LocaleIso3) =
        searchDatabaseRepository.getDatabase(iso)?.offlineSearchResultDao()

    private suspend fun findByContentItemSuggestion(
        iso: LocaleIso3,
        query: String,
        wordQuery: String,
    ) = run {
        // The archived-content preference selects which of the two dao queries runs.
        val searchResults = if (devicePreferenceDataSource.showArchivedContentPref.flow.first()) {
            catalogDatabaseRepository.getDatabase(iso)?.searchSuggestionDao()?.findByContentItemSuggestionSearchArchives(query, wordQuery)
        } else {
            catalogDatabaseRepository.getDatabase(iso)?.searchSuggestionDao()?.findByContentItemSuggestion(query, wordQuery)
        }

        searchResults.orEmpty()
    }

    /**
     * Ranks catalog items for a multi-word text in three tiers tagged by search_query_position: 0
     * for a title starting with the whole text, 1 for a title containing it, 2 for a title
     * containing every word. It is only reached with two or more words, so the third tier always
     * has a condition.
     */
    private suspend fun findByAllSearchWords(
        iso: LocaleIso3,
        query: String,
        wordsList: List<String>,
        maxCount: Int,
    ) = run {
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
        // Joins one title condition per word with AND. Words ["faith", "hope"] give "(..) AND
        // (..)", with "%faith%" and "%hope%" each bound twice, once for the item title and once
        // for the library item title.
        wordsList.forEachIndexed { wordPosition, word ->
            if (wordPosition != wordsList.size && wordPosition != 0) {
                sqlString += " AND "
            }
            sqlString += andTerm

            val endQuery = "%$word%"
            args.add(endQuery)
            args.add(endQuery)
        }

        // The limit is bound last, matching the trailing LIMIT ?; two words therefore bind 4 + 2×2
        // + 1 = 9 values.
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

        // Without archived content each tier also requires item.is_obsolete = 0; both variants
        // leave the third tier's WHERE open for the word conditions.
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

        // The first ")" of the closing pair ends the third tier's WHERE and the second ends the
        // FROM subquery. idx is pre-incremented, so binding starts at index 1 and follows the
        // order of args exactly; an Int such as maxCount is bound as a long.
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
                        // Any other type is bound as its text form.
                        statement.bindText(++idx, arg.toString())
                    }
                }
            }
        }

        // A locale with no catalog database gives an empty list.
        catalogDatabaseRepository.getDatabase(iso)?.searchSuggestionDao()
            ?.findAllBySearchSuggestion(sql, statement) ?: emptyList()
    }

    /**
     * Pages of 25 with an initial load of 25, the same size the online request asks for per page.
     */
    val pagerConfig = PagingConfig(
        pageSize = 25,
        initialLoadSize = 25,
    )

    /** The subitems and annotations opened from search results since the app started. */
    private val visitedSubitemIds = MutableStateFlow<Set<SubitemId>>(emptySet())
    /**
     * Kept apart from the subitem ids; both sets start empty and only grow.
     */
    private val visitedAnnotationIds = MutableStateFlow<Set<AnnotationId>>(emptySet())

    /**
     * The library collections under the category key (a collection uri prefix, e.g.
     * "/general-conference") that hold an item in the offline search index. Empty when the locale
     * has no search or catalog database.
     */
    suspend fun loadCollectionIdsWithIndexedContent(localeIso3: LocaleIso3, libraryCategoryKey: String): List<CollectionId> {
        // A locale without a catalog database returns before the search index is read.
        val catalogDatabase = catalogDatabaseRepository.getDatabase(localeIso3) ?: return emptyList()
        val indexedItemIds = getAllDistinctItemIds(localeIso3)
        // SQLite allows a limited number of bound values, so the ids go in chunks
        return indexedItemIds.chunked(500).flatMap { itemIds ->
            catalogDatabase.queryList(
                "SELECT DISTINCT library_collection.id FROM library_item " +
                    "JOIN library_section ON library_item.library_section_id = library_section.id " +
                    "JOIN library_collection ON library_section.library_collection_id = library_collection.id " +
                    "WHERE library_collection.uri LIKE ? || '%' AND library_item.item_id IN (" + itemIds.joinToString(",") { "?" } + ")",
                { statement ->
                    statement.bindText(1, libraryCategoryKey)
                    // The category key takes index 1, so item ids start at 2. For 1200 ids the
                    // chunks are 500, 500 and 200, binding 501, 501 and 201 values, and distinct
                    // removes collections found in more than one chunk.
                    itemIds.forEachIndexed { index, itemId -> statement.bindText(index + 2, itemId.value) }
                },
            ) { CollectionId(it.getLong(0)) }
        }.distinct()
    }

    /** The speaker directory, all of it for an empty filter, else the speakers whose name matches. */
    @Suppress("UNCHECKED_CAST")
    fun loadSpeakerDirectoryItemsAsPagingData(localeIso3: LocaleIso3, filter: String): Flow<PagingData<SpeakerDirectoryItem>> =
        catalogRepository.getAllSpeakerDirectoryItemsByKeywordFlow(localeIso3, filter) as Flow<PagingData<SpeakerDirectoryItem>>

    /** The topics by name, all of them for an empty filter, else those whose name contains it. */
    fun loadTopicsAsPagingData(localeIso3: LocaleIso3, filter: String): Flow<PagingData<Topic>> {
        // No catalog database gives a flow that completes without emitting.
        val topicDao = catalogDatabaseRepository.getDatabase(localeIso3)?.topicDao() ?: return emptyFlow()
        // The Pager calls this block for every new source, so each refresh reruns the name query;
        // an empty filter makes the pattern "%%", which matches any non-null name.
        return Pager(pagerConfig) {
            TopicFindAllFlowPagingSource<Topic>(
                RoomRawQuery("SELECT id, name, topicId FROM topic WHERE name LIKE '%' || ? || '%' ORDER BY name") { it.bindText(1, filter) },
                topicDao, topicDao.__db, arrayOf("topic"), 0,
            )
        }.flow
    }

    /**
     * Whether the online search service is in maintenance. A status fetched in the last five
     * minutes is reused.
     */
    suspend fun getMaintenanceStatus(): Boolean {
        val now = Clock.System.now()
        val lastFetched = lastFetchedSearchMaintenanceStatusTime
        // The window is strict: a status fetched at time t is reused at t plus 4 minutes but
        // fetched again at t plus 5. The stored time is when the call began, not when the fetch
        // ended.
        if (lastFetched != null && now - lastFetched < 5.minutes) {
            return lastFetchedSearchMaintenanceStatus
        }
        // Only a fetch that returns updates the cache; if it throws, the previous status and time
        // stay.
        return searchServiceUtil.fetchSearchServiceMaintenanceStatus().also {
            lastFetchedSearchMaintenanceStatus = it
            lastFetchedSearchMaintenanceStatusTime = now
        }
    }

    /** Removes a search from the search history. */
    suspend fun deleteSearch(searchText: String) {
        deleteSearchHistoryItem(searchText)
    }

    fun registerVisitedItemId(subitemId: SubitemId) {
        // update retries its change until no other write intervenes, and the set ignores an id
        // already present.
        visitedSubitemIds.update { it + subitemId }
    }

    fun registerVisitedAnnotationId(annotationId: AnnotationId) {
        visitedAnnotationIds.update { it + annotationId }
    }

    /** The active notes whose title contains the text, by title. */
    suspend fun findNoteSuggestions(searchText: String): List<NoteSearchSuggestion> =
        userDataDatabase.queryList(
            "SELECT Note.annotationId, Note.title FROM Note JOIN Annotation ON Annotation.id = Note.annotationId " +
                "WHERE Annotation.status = 'ACTIVE' AND Note.title LIKE '%' || ? || '%' ORDER BY Note.title LIMIT ?",
            {
                // Both suggestion lists are capped through the bound LIMIT by
                // MAX_USER_DATA_SUGGESTIONS.
                it.bindText(1, searchText)
                it.bindLong(2, MAX_USER_DATA_SUGGESTIONS.toLong())
            },
        ) { NoteSearchSuggestion(AnnotationId(it.getText(0)), it.getText(1)) }

    /** The active folders whose name contains the text, by name. */
    suspend fun findFolderSuggestions(searchText: String): List<FolderSearchSuggestion> =
        userDataDatabase.queryList(
            "SELECT id, name FROM Folder WHERE status = 'ACTIVE' AND name LIKE '%' || ? || '%' ORDER BY name LIMIT ?",
            {
                it.bindText(1, searchText)
                it.bindLong(2, MAX_USER_DATA_SUGGESTIONS.toLong())
            },
        ) { FolderSearchSuggestion(FolderId(it.getText(0)), it.getText(1)) }

    /**
     * The results of one full search: notes for the notes category, else the content found by
     * the online search service or in the offline search index. The search is kept in the search
     * history.
     */
    fun loadSearchResults(
        request: NewSearchRequest,
        speakerIds: List<SpeakerNameId>,
        sort: SearchSortType,
    ): Flow<PagingData<Any>> {
        // A find-on suggestion makes this a context search scoped by its item, nav collection or
        // library collection.
        val findOnX = request.findOnXSearchSuggestion
        val searchTextRequest = SearchTextRequest(
            searchText = request.searchText,
            isContextSearch = findOnX != null,
            itemId = findOnX?.itemId,
            navCollectionUri = findOnX?.navCollectionUri,
            collectionId = findOnX?.libraryCollectionId,
        )
        // The history write runs on appScope with ioDispatcher, so it neither delays the returned
        // flow nor ends with the caller's scope. Double quotes are removed and the ends trimmed,
        // so grace typed inside quotes with a trailing space is saved as grace.
        appScope.launch(ioDispatcher) { insertSearchHistoryItem(request.searchText.replace("\"", "").trim()) }
        @Suppress("UNCHECKED_CAST")
        return Pager(pagerConfig) {
            // The Pager calls this block for each refresh, so the factory rereads preferences,
            // connectivity and the cached maintenance status every time. That cached status is
            // passed as forceOffline, and the result is cast unchecked to the Pager's type.
            if (request.searchCategory.uri == "/notes") {
                createNotesSearchPagingSource(searchTextRequest, sort)
            } else {
                // Online search while the service is up and the device is connected, else the
                // offline search index.
                SearchPagingSourceFactory(
                    request.dateFilter,
                    this,
                    lastFetchedSearchMaintenanceStatus,
                    if (request.exactPhraseSearch) request.searchText else null,
                    searchTextRequest,
                    request.searchCategory,
                    request.selectedSubcategories,
                    request.locale,
                    speakerIds.map { it.value },
                    request.selectedTopics.map { it.topicNameId.value },
                    emptyList(),
                ).invoke()
            } as PagingSource<Int, Any>
        }.flow
    }

    /** The notes whose text matches the search words, by relevance or last modified first. */
    fun createNotesSearchPagingSource(request: SearchTextRequest, sort: SearchSortType): PagingSource<Int, NoteSearchResult> {
        // Relevance keeps the order of the full-text index, as NoteFtsDao does.
        val orderBy = if (sort == SearchSortType.MODIFIED) " ORDER BY Annotation.lastModified DESC" else ""
        // Only the modified sort adds an ORDER BY. The LEFT JOIN keeps notes with no Annotation
        // row, whose lastModified is then null.
        val query = RoomRawQuery(
            "SELECT Note.annotationId, Note.title AS title, " +
                "snippet(NoteFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet, " +
                "matchinfo(NoteFts, 'y') AS searchMatchInfo, Annotation.lastModified " +
                "FROM NoteFts JOIN Note ON Note.rowid = NoteFts.rowid " +
                "LEFT JOIN Annotation ON Annotation.id = Note.annotationId " +
                "WHERE NoteFts MATCH ?" + orderBy,
        ) { it.bindText(1, request.getKeywordsForFtsMatch()) }
        // Naming NoteFts, Note and Annotation ties invalidation of this source to changes in any
        // of those tables; convertRows maps the rows of each page.
        return object : LimitOffsetPagingSource<NoteSearchResult>(query, userDataDatabase, "NoteFts", "Note", "Annotation") {
            @Suppress("UNCHECKED_CAST")
            override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<NoteSearchResult> =
                performSuspending(userDataDatabase, true, false) { TopicRoomQuery(query, 18)(it) } as List<NoteSearchResult>
        }
    }

    /**
     * The content results of the offline search index for the locale: the exact phrase when one is
     * given, else every word, within the subcategories when some are chosen, else within the
     * category unless it is "/all". The speaker, topic and date filters and the service status
     * apply only to the online search service.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createContentSearchPagingSource(
        dateFilter: DateFilter,
        searchServiceMaintenance: Boolean,
        exactPhraseSearchText: String?,
        request: SearchTextRequest,
        category: SearchCategory,
        subcategories: List<SearchSubcategory>,
        localeIso3: LocaleIso3,
        speakerIds: List<SpeakerNameId>,
        topicNameIds: List<TopicNameId>,
        sort: SearchSortType,
    ): PagingSource<Int, OfflineSearchResult> {
        // A locale without a search database gets a source that returns one empty page.
        val dao = offlineSearchResultDao(localeIso3) ?: return EmptyOfflineSearchPagingSource()
        // An exact phrase matches the exact form of the request text; otherwise the keyword form
        // is matched, as in the offline branches of SearchPagingSourceFactory.
        val match = if (exactPhraseSearchText != null) request.getExactMatchForFtsMatch() else request.getKeywordsForFtsMatch()
        val subcategoryIds = subcategories.mapNotNull { it.searchCategoryId }
        val categoryId = category.searchCategoryId
        // Subcategories take precedence over the category, and "/all" or a category without an id
        // adds no condition.
        val where = when {
            subcategoryIds.isNotEmpty() -> " AND SearchSubCategoryId IN (" + subcategoryIds.joinToString(",") { "?" } + ")"
            category.uri != "/all" && categoryId != null -> " AND SearchPrimaryCategoryId = ?"
            else -> ""
        }
        val query = RoomRawQuery(
            "SELECT title, itemTitle, libraryItemTitle, itemId, subitemId, 0 AS count, navItemSubtitle, " +
                "matchinfo(SearchContentFts, 'y') AS searchMatchInfo, " +
                "snippet(SearchContentFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet, " +
                "0 AS navItemPosition, NULL AS subtitle, subitemId AS uniquePagingKey " +
                "FROM SearchContentFts WHERE SearchContentFts.html MATCH ?" + where,
        ) { statement ->
            statement.bindText(1, match)
            // The match text is bound at 1 and the filter values from 2, so subcategory ids [7, 9]
            // give "IN (?,?)" with 7 at 2 and 9 at 3. A non-empty where without subcategories can
            // only be the category case, whose id is then non-null.
            when {
                subcategoryIds.isNotEmpty() -> subcategoryIds.forEachIndexed { index, id -> statement.bindLong(index + 2, id.toLong()) }
                where.isNotEmpty() -> statement.bindLong(2, categoryId!!.toLong())
            }
        }
        return SearchResultsByRelevancePagingSource(query, dao, dao.__db, "SearchContentFts")
    }

    /** The results of a locale without a search index: none. */
    private class EmptyOfflineSearchPagingSource : PagingSource<Int, OfflineSearchResult>() {
        /**
         * A null refresh key makes a refresh start from the initial key; the page has no previous
         * or next key, so nothing more is loaded.
         */
        override fun getRefreshKey(state: PagingState<Int, OfflineSearchResult>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OfflineSearchResult> =
            LoadResult.Page(emptyList(), null, null)
    }

    private companion object {
        /**
         * The LIMIT for note and folder suggestions.
         */
        const val MAX_USER_DATA_SUGGESTIONS = 5
    }
}
