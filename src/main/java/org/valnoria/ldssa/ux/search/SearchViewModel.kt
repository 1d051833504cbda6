/*
 * Drives the search screen. Saved-state arguments fix the locale, the search context and an
 * optional starting text, and mutable state flows hold the text, mode, category, subcategory,
 * speaker, topic, date, sort and exact-phrase choices. Typed text is debounced and combined with
 * the mode and the history to give suggestions. A full search copies the current filter flows into
 * a NewSearchRequest, and that request, combined with the sort, becomes cached paged result rows.
 * Filter edits go through shouldInitiateFullSearch, which uses the current mode to decide whether
 * to rerun the search or return to suggestions, and the flows and handlers are grouped into the UI
 * state objects the screen reads.
 */
package org.valnoria.ldssa.ux.search

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkInfo
import androidx.work.WorkManager
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ext.getCollectionId
import org.valnoria.ldssa.ext.getDecodedString
import org.valnoria.ldssa.ext.getItemId
import org.valnoria.ldssa.ext.getNavCollectionId
import org.valnoria.ldssa.ext.getSubitemId
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.SearchTermsRepository
import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.search.FullSearchSuggestion
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.search.SearchSuggestion
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.note.NoteSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.ldssa.work.FtsIndexWorker
import org.valnoria.mobile.network.connectionInfoFlow

/**
 * Takes its repositories and utilities, a dispatcher used for background loads, an outside
 * coroutine scope and the saved navigation arguments. Calls such as navigate come from the
 * delegated ViewModelNavImpl.
 */
class SearchViewModel(
    val analytics: Analytics,
    val application: Application,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val searchRepository: SearchRepository,
    val searchTermsRepository: SearchTermsRepository,
    val settingsRepository: SettingsRepository,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val searchUtil: SearchUtil,
    scheduler: WorkScheduler,
    networkUtil: NetworkUtil,
    val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * The scheduler and outside scope constructor parameters are kept as public properties under
     * these names.
     */
    val workScheduler: WorkScheduler = scheduler
    val appScope: CoroutineScope = externalScope


    /**
     * The locale is passed to every repository query and to the content route that showGoto
     * builds.
     */
    val locale = savedStateHandle.requireLocale("locale")

    /**
     * An absent key gives an empty string. Only init reads this, and only when fromHighlightMenu
     * is true.
     */
    private val searchText: String = savedStateHandle.getDecodedString("searchText") ?: ""
    /**
     * When true, init starts a full search with searchText at once, so the screen opens on results
     * instead of suggestions.
     */
    private val fromHighlightMenu: Boolean = savedStateHandle.get<Boolean>("fromHighlightMenu") ?: false

    val contextLibraryCollectionId = savedStateHandle.getCollectionId("contextLibraryCollectionId")

    @Suppress("unused")
    val contextLibraryCollectionUri: String? = savedStateHandle["contextLibraryCollectionUri"]
    val contextNavCollectionId = savedStateHandle.getNavCollectionId("contextNavCollectionId")

    @Suppress("unused")
    val contextNavCollectionUri: String? = savedStateHandle["contextNavCollectionUri"]
    val contextItemId = savedStateHandle.getItemId("contextItemId")
    /**
     * This is the fallback subitem for goto suggestions that carry none of their own. When both
     * are missing, goTo returns without navigating.
     */
    val contextSubitemId = savedStateHandle.getSubitemId("contextSubitemId")

    val searchOriginTitle: String? = savedStateHandle["searchOriginTitle"]
    /**
     * An absent context type defaults to ALL.
     */
    val searchContextType: SearchContextType = savedStateHandle.get<SearchContextType>("searchContextType") ?: SearchContextType.ALL

    /**
     * The screen starts in suggestion mode. setSearchMode also resets the sort each time it is
     * called with SUGGESTIONS.
     */
    val searchModeFlow = MutableStateFlow(SearchMode.SUGGESTIONS)
    /**
     * initiateFullSearch raises this flag when it builds a new request while RESULTS mode is
     * already showing, instead of switching mode.
     */
    val subfilterScrollToStartFlow = MutableStateFlow(false)
    /**
     * initiateFullSearch raises this flag right after it publishes each new request.
     */
    val newSearchFlow = MutableStateFlow(false)
    /**
     * initiateFullSearch sets this true before each new request is published.
     */
    val searchInProgressFlow = MutableStateFlow(false)
    /**
     * These session lists only grow: updateVisitedSubitems and updateVisitedAnnotation append to
     * them after the repository records the visit.
     */
    val visitedSubitemsFlow = MutableStateFlow<List<SubitemId>>(emptyList())
    val visitedAnnotationIdsFlow = MutableStateFlow<List<AnnotationId>>(emptyList())

    // category
    val selectedCategoryFlow = MutableStateFlow(
        SearchCategory(
            null,
            application.getString(R.string.search_advanced_filter_context_all_collections),
            "/all",
            null,
            emptyList(),
        )
    )
    /**
     * Gives the collection ids of the current category. An empty id list asks the repository for
     * the collections with indexed content under the category's library key; otherwise the
     * category's own ids are used. The block reads the category value once and emits a single
     * list.
     */
    val selectedCategoryCollectionIdsFlow = flow {
        val category = selectedCategoryFlow.value
        emit(
            if (category.collectionIds.isEmpty()) {
                searchRepository.loadCollectionIdsWithIndexedContent(locale, category.libraryCategoryKey)
            } else {
                category.collectionIds
            }
        )
    }.stateInDefault(viewModelScope, emptyList())
    /**
     * Holds only the category type, starting at ALL until the first category is mapped.
     */
    val selectedCategoryTypeFlow = selectedCategoryFlow.mapLatest {
        it.categoryType
    }.stateInDefault(viewModelScope, SearchCategoryType.ALL)
    /**
     * An empty list means no subcategory narrowing. initiateFullSearch compares this list with the
     * last request to decide whether a new one is needed.
     */
    val selectedSubcategoryFlow = MutableStateFlow<List<SearchSubcategory>>(listOf())

    // Search text
    val searchTextFlow = MutableStateFlow("")
    /**
     * The search bar reads this flag to move its cursor to the end of the text.
     */
    internal val cursorToEndFlow = MutableStateFlow(false)
    /**
     * Suggestions wait until typing has paused for 300 ms, so a burst of keystrokes produces one
     * lookup, on the last text.
     */
    private val _debouncedSearchTextFlow = searchTextFlow.debounce(300L)

    // Search request / bottom sheet
    internal val newSearchRequestFlow = MutableStateFlow<NewSearchRequest?>(null)
    /**
     * A null value means no bottom sheet. uiState gets a handler that sets it back to null.
     */
    internal val bottomSheetDataFlow = MutableStateFlow<BottomSheetUiData?>(null)

    // Exact phrase
    val exactPhraseSearchEnabledFlow = MutableStateFlow(false)

    // speaker
    val selectedSpeakersFlow = MutableStateFlow<List<SpeakerDirectoryItem>>(listOf())
    val speakerFilterTextFlow = MutableStateFlow("")
    /**
     * Speaker filter text gets the same 300 ms debounce before a paging load starts.
     */
    private val _debouncedSpeakerFilterTextFlow = speakerFilterTextFlow.debounce(300L)

    /**
     * Each debounced filter text replaces the previous paging source, and flatMapLatest cancels
     * the load for the older text. Typing "jo" and then "joh" quickly leaves only the "joh" pages.
     */
    private val _speakersPagingDataFlow: Flow<PagingData<SpeakerDirectoryItem>> =
        _debouncedSpeakerFilterTextFlow.flatMapLatest { filter ->
            searchRepository.loadSpeakerDirectoryItemsAsPagingData(locale, filter)
        }
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so recollecting does not reload them.
     * stateInDefault starts the flow with an empty page set.
     */
    val speakersPagingDataFlow = _speakersPagingDataFlow.cachedIn(viewModelScope)
        .stateInDefault(viewModelScope, PagingData.empty())

    // LDS Prophet and Living Apostles
    val churchPresidentsImageUrlFlow = flow {
        // The image URL is fetched once when collected, and the flow stays null until then.
        emit(catalogAssetsUtil.getChurchPresidentsImageUrl())
    }.stateInDefault(viewModelScope, null)

    /**
     * The living apostles image URL is fetched once in the same way, starting as null.
     */
    val livingApostlesImageUrlFlow = flow {
        emit(catalogAssetsUtil.getLivingApostlesImageUrl())
    }.stateInDefault(viewModelScope, null)
    val speakersShowEmptyStateFlow = MutableStateFlow(false)

    // Topic
    val selectedTopicsFlow = MutableStateFlow<List<Topic>>(listOf())
    val topicFilterTextFlow = MutableStateFlow("")
    /**
     * Topic filter text is debounced 300 ms, like the speaker filter.
     */
    private val _debouncedTopicFilterTextFlow = topicFilterTextFlow.debounce(300L)

    /**
     * As with speakers, a newer debounced topic filter cancels the previous topic paging load.
     */
    private val _topicsPagingDataFlow: Flow<PagingData<Topic>> =
        _debouncedTopicFilterTextFlow.flatMapLatest { filter ->
            searchRepository.loadTopicsAsPagingData(locale, filter)
        }
    /**
     * Cached topic pages start as an empty page set.
     */
    val topicsPagingDataFlow = _topicsPagingDataFlow.cachedIn(viewModelScope)
        .stateInDefault(viewModelScope, PagingData.empty())
    val topicsShowEmptyStateFlow = MutableStateFlow(false)

    // Date
    val selectedDateFilterFlow =
        MutableStateFlow(DateFilter(SearchFilterDateType.ANY, null))

    // Sort
    val sortFlow = MutableStateFlow(SearchSortType.RELEVANCE)

    // Search history
    val historyItemsFlow =
        searchRepository.loadSearchHistoryFlow().stateInDefault(viewModelScope, emptyList())

    // Search suggestions
    val searchSuggestionsFlow =
        combine(
            _debouncedSearchTextFlow,
            searchModeFlow,
            historyItemsFlow
        ) { searchText, searchMode, historyItems ->
            when {
                // Blank text, including text of only spaces, gives an empty suggestion list.
                searchText.isBlank() -> emptyList()
                // A single non-space character shows the search history, whatever the mode. For
                // example, "a" gives the history, while "ab" in SUGGESTIONS mode gives real
                // suggestions.
                searchText.length < 2 -> historyItems

                searchMode == SearchMode.SUGGESTIONS -> {
                    // Two or more characters load suggestions only in suggestion mode, together
                    // with the history list.
                    searchSuggestions(searchText, searchMode, historyItems)
                }

                else -> {
                    // In RESULTS mode the suggestion list is empty.
                    emptyList()
                }
            }
        }.stateInDefault(viewModelScope, emptyList())

    // Search results
    private val searchResultsFlow =
        combine(newSearchRequestFlow, sortFlow) { newSearchRequest, sort -> newSearchRequest to sort }
            .flatMapLatest { (newSearchRequest, sort) ->
                if (newSearchRequest != null) {
                    // The speaker ids may need a database read, so they are looked up off the main thread.
                    val speakerIds = withContext(ioDispatcher) { getSelectedSpeakerIds(newSearchRequest.selectedSpeakers) }
                    // A new request or a sort change cancels the previous paging flow through
                    // flatMapLatest, so only pages for the latest request and sort reach the UI.
                    searchRepository.loadSearchResults(
                        newSearchRequest,
                        speakerIds,
                        sort,
                    ).map { pagingData ->
                        // Notes for the notes category, else content: each row gets its count from
                        // the match info, its snippet on one line and its list key.
                        @Suppress("UNCHECKED_CAST")
                        if (newSearchRequest.searchCategory.uri == "/notes") {
                            (pagingData as PagingData<NoteSearchResult>).toNoteSearchResultUiModels(searchUtil)
                        } else {
                            (pagingData as PagingData<SearchResult>).toSearchResultUiModels(searchUtil)
                        }
                    }
                } else {
                    // Until the first search is requested, the results are an empty page set.
                    flowOf(PagingData.empty())
                }
            }.cachedIn(viewModelScope)
            .stateInDefault(viewModelScope, PagingData.empty())

    // Dialog
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    // Network
    internal val networkUsableFlow = networkUtil.connectionInfoFlow()
        .mapLatest { networkState ->
            networkState.isConnected
        }.stateInDefault(viewModelScope, true)

    /**
     * Mirrors the offline search device preference, and reads false until its first value arrives.
     */
    val isOfflineSearchEnabledFlow = settingsRepository.devicePreferenceDataSource.offlineSearchEnabledPref.flow
        .stateInDefault(viewModelScope, false)

    // Search service update
    private val isSearchingFlow = WorkManager.getInstance(application)
        .getWorkInfosForUniqueWorkLiveData(FtsIndexWorker::class.java.simpleName)
        .asFlow()
        .map { workInfos -> workInfos.any { it.state == WorkInfo.State.RUNNING } }
        .stateInDefault(viewModelScope, false)
    /**
     * The maintenance status is read once when collected, and is false until the repository
     * answers.
     */
    internal val searchServiceMaintenanceStatusFlow = flow {
        emit(searchRepository.getMaintenanceStatus())
    }.stateInDefault(viewModelScope, false)

    // UI states
    val uiState = SearchUiState(
        dialogUiStateFlow,
        searchModeFlow,
        selectedCategoryTypeFlow,
        searchInProgressFlow,
        isOfflineSearchEnabledFlow,
        isSearchingFlow,
        searchServiceMaintenanceStatusFlow,
        networkUsableFlow,
        bottomSheetDataFlow,
        sortFlow,
        { bottomSheetDataFlow.value = null },
        SearchViewModelLambda4(this, 2),
        SearchViewModelLambda0(this, 1),
    )
    /**
     * The search bar state binds the text flow and the cursor flag. It is built during
     * construction, after every flow it references, because Kotlin initialises properties in
     * declaration order.
     */
    val searchBarUiState = SearchBarUiState(
        searchTextFlow = searchTextFlow,
        cursorToEndFlow = cursorToEndFlow,
        onValueChange = SearchViewModelLambda4(this, 14),
        onBackClick = SearchViewModelLambda0(this, 2),
        onSearchClick = SearchViewModelLambda0(this, 3),
        onClearClick = SearchViewModelLambda0(this, 4),
        setCursorToEnd = SearchViewModelLambda4(this, 15),
    )
    /**
     * The filter bar state groups the filter flows with the network and maintenance status. Two of
     * its handlers launch OnTopicFilterChipClickLambda in viewModelScope and pass it the launched
     * coroutine as its scope.
     */
    val searchFiltersUiState = SearchFiltersUiState(
        selectedCategoryFlow,
        selectedSubcategoryFlow,
        // No category list is loaded anywhere in the sources yet: the chip offers the current one.
        selectedCategoryFlow.map { listOf(it) }.stateInDefault(viewModelScope, listOf(selectedCategoryFlow.value)),
        selectedSpeakersFlow,
        selectedTopicsFlow,
        selectedDateFilterFlow,
        exactPhraseSearchEnabledFlow,
        networkUsableFlow,
        searchServiceMaintenanceStatusFlow,
        subfilterScrollToStartFlow,
        SearchViewModelLambda1(this, 2),
        SearchViewModelLambda4(this, 16),
        SearchViewModelLambda1(this, 0),
        { viewModelScope.launch { OnTopicFilterChipClickLambda(2, this@SearchViewModel)(this) } },
        { viewModelScope.launch { OnTopicFilterChipClickLambda(0, this@SearchViewModel)(this) } },
        SearchViewModelLambda4(this, 0),
        SearchViewModelLambda0(this, 10),
        SearchViewModelLambda4(this, 17),
    )
    /**
     * The results screen state gets the raw search text as well as the debounced suggestions, the
     * paged results and the two visited lists.
     */
    val searchResultsUiState = SearchResultsUiState(
        searchModeFlow,
        networkUsableFlow,
        searchTextFlow,
        searchSuggestionsFlow,
        searchInProgressFlow,
        searchResultsFlow,
        newSearchFlow,
        visitedSubitemsFlow,
        visitedAnnotationIdsFlow,
        SearchViewModelLambda4(this, 18),
        SearchViewModelLambda4(this, 19),
        SearchViewModelLambda4(this, 20),
        SearchViewModelLambda4(this, 1),
        SearchViewModelLambda4(this, 3),
        SearchViewModelLambda4(this, 4),
        SearchViewModelLambda4(this, 5),
        SearchViewModelLambda1(this, 1),
        SearchViewModelLambda4(this, 6),
        SearchViewModelLambda4(this, 7),
        SearchViewModelLambda4(this, 8),
        SearchViewModelLambda4(this, 9),
        SearchViewModelLambda4(this, 10),
        SearchViewModelLambda4(this, 11),
        SearchViewModelLambda4(this, 12),
        SearchViewModelLambda4(this, 13),
    )

    /**
     * All property initialisers above have already run, so every flow that init writes to exists.
     */
    init {
        if (fromHighlightMenu) {
            // initiateFullSearch writes this text into searchTextFlow before comparing it with the
            // last request. Because no request exists yet, a new search always starts here.
            initiateFullSearch(searchText)
        }

        // Topic and speaker counts load in parallel on the background dispatcher.
        viewModelScope.launch(ioDispatcher) {
            loadTopicsCount()
        }
        viewModelScope.launch(ioDispatcher) {
            loadSpeakersCount()
        }
    }

    /**
     * Every edit returns to suggestion mode, which also resets the sort to relevance.
     */
    fun setSearchText(newSearchText: String) {
        searchTextFlow.value = newSearchText
        setSearchMode(SearchMode.SUGGESTIONS)

        // Handle exact phrase
        exactPhraseSearchEnabledFlow.value =
            searchTextFlow.value.length > 1 &&
                    searchTextFlow.value.startsWith('"') &&
                    searchTextFlow.value.endsWith('"')
    }

    /**
     * Each call with SUGGESTIONS resets the sort, even when the mode does not change. The mode
     * itself is written only when it differs.
     */
    fun setSearchMode(searchMode: SearchMode) {
        if (searchMode == SearchMode.SUGGESTIONS) {
            sortFlow.value = SearchSortType.RELEVANCE
        }
        if (searchModeFlow.value != searchMode) {
            searchModeFlow.value = searchMode
        }
    }

    /**
     * Does its work inside a coroutine launched in viewModelScope. Passing refresh = true forces a
     * new request even when nothing compared has changed.
     */
    internal fun initiateFullSearch(
        newSearchText: String? = null,
        findOnXSearchSuggestion: FindOnXSearchSuggestion? = null,
        refresh: Boolean = false,
    ) {
        viewModelScope.launch {
            if (newSearchText != null) {
                searchTextFlow.value = newSearchText
            }
            val lastSearchRequest = newSearchRequestFlow.value
            // A new request is built only when forced by refresh, when none exists yet, or when
            // the search text, subcategory, speaker, topic or date filter differs from the last
            // request. Category and exact-phrase changes are not compared here, so on their own
            // they only switch the mode to RESULTS and keep the previous request.
            if (refresh || lastSearchRequest == null || searchTextFlow.value != lastSearchRequest.searchText || selectedDateFilterFlow.value != lastSearchRequest.dateFilter
                || selectedSubcategoryFlow.value != lastSearchRequest.selectedSubcategories
                || selectedSpeakersFlow.value != lastSearchRequest.selectedSpeakers
                || selectedTopicsFlow.value != lastSearchRequest.selectedTopics
            ) {
                // The first new search switches to RESULTS. A later one made while RESULTS is
                // showing instead raises the scroll-to-start flag for the subfilter row.
                if (searchModeFlow.value != SearchMode.RESULTS) {
                    setSearchMode(SearchMode.RESULTS)
                } else {
                    subfilterScrollToStartFlow.value = true
                }
                // The in-progress flag goes up before the request is published, and newSearchFlow
                // goes up after it.
                searchInProgressFlow.value = true
                execSearch(findOnXSearchSuggestion)
                newSearchFlow.value = true
            } else {
                // When the filters are unchanged, the last request is reused and results are shown
                // again without a new load.
                setSearchMode(SearchMode.RESULTS)
            }
        }
    }

    /**
     * Copies the current category, subcategories, text, exact-phrase flag, speakers, topics and
     * date into one request. Publishing that request to newSearchRequestFlow is what makes
     * searchResultsFlow load new pages.
     */
    private fun execSearch(findOnXSearchSuggestion: FindOnXSearchSuggestion?) {
        newSearchRequestFlow.value = NewSearchRequest(
            locale = locale,
            searchCategory = selectedCategoryFlow.value,
            selectedSubcategories = selectedSubcategoryFlow.value,
            searchText = searchTextFlow.value,
            exactPhraseSearch = exactPhraseSearchEnabledFlow.value,
            selectedSpeakers = selectedSpeakersFlow.value,
            selectedTopics = selectedTopicsFlow.value,
            dateFilter = selectedDateFilterFlow.value,
            findOnXSearchSuggestion = findOnXSearchSuggestion,
        )
    }

    /**
     * Updates the selected speaker filter
     */
    internal fun updateSelectedSpeakerFilter(speakerDirectoryItem: SpeakerDirectoryItem) {
        // If they're clicking a speaker, update the speaker filter
        val speakers = selectedSpeakersFlow.value.toMutableSet()
        // Speakers are matched by full name rather than equality, so an entry with the same name
        // but another id still toggles off. The set keeps insertion order: toggling A in [A, B]
        // gives [B], and toggling C gives [A, B, C].
        if (speakers.any { it.fullName == speakerDirectoryItem.fullName }) {
            speakers.removeIf { it.fullName == speakerDirectoryItem.fullName }
        } else {
            speakers.add(speakerDirectoryItem)
        }
        selectedSpeakersFlow.value = speakers.toMutableList()
        // Clearing the filter text reloads the speaker pages with an empty filter once the
        // debounce passes.
        speakerFilterTextFlow.value = ""
        // The search check runs before the dialog is dismissed.
        shouldInitiateFullSearch()
        dialogUiStateFlow.dismissDialog()
    }

    /**
     * Expands the selected speakers into ids. The living apostles label becomes the current first
     * presidency and apostles ids, and the church presidents label becomes the ids listed in
     * remote config. Any other entry gives its own speakerId and is skipped when that is null. A
     * set collects the ids, so an id reached through two entries appears once.
     */
    internal fun getSelectedSpeakerIds(speakerDirectoryItems: List<SpeakerDirectoryItem>): List<SpeakerNameId> {
        // The labels are compared with the same localized strings that onLivingApostlesClick and
        // onChurchPresidentsClick use as entry names.
        val ldsProphet = application.getString(R.string.search_advanced_filter_church_presidents)
        val livingApostles = application.getString(R.string.search_advanced_filter_living_apostles)
        return speakerDirectoryItems.fold(mutableSetOf<SpeakerNameId>()) { acc, cur ->
            when (cur.fullName) {
                livingApostles -> {
                    // runBlocking waits for the suspend lookup inside the non-suspend fold.
                    // searchResultsFlow calls this method on ioDispatcher.
                    acc.addAll(runBlocking { currentFirstPresidencyAndApostlesSpeakerNameIds() })
                }

                ldsProphet -> {
                    val remoteConfig = searchUtil.remoteConfig
                    // Remote config stores the ids as a JSON array of strings, and
                    // decodeFromString throws on text that is not such an array.
                    val churchPresidentsIds = remoteConfig.json.decodeFromString(
                        ListSerializer(String.serializer()),
                        remoteConfig.getString("churchPresidentsIds"),
                    )
                    acc.addAll(churchPresidentsIds.map { SpeakerNameId(it) })
                }

                else -> {
                    // A speaker with no speakerId adds nothing.
                    cur.speakerId?.also { acc.add(it) }
                }
            }
            acc
        }.toList()
    }

    /**
     * Removes the specified speaker or the last speaker added
     */
    internal fun removeSelectedSpeakerFilter(speakerDirectoryItem: SpeakerDirectoryItem?) {
        val speakers = selectedSpeakersFlow.value.toMutableList()

        // If they're removing a speaker, update the speaker filter
        if (speakerDirectoryItem != null) {
            // Removal here uses equality, unlike the name match in updateSelectedSpeakerFilter,
            // and only this explicit removal dismisses the dialog.
            speakers.remove(speakerDirectoryItem)
            dialogUiStateFlow.dismissDialog()
        } else {
            // With no speaker given, the last one added is dropped. removeLastOrNull leaves an
            // empty list unchanged.
            speakers.removeLastOrNull()
        }

        selectedSpeakersFlow.value = speakers.toMutableList()
        speakerFilterTextFlow.value = ""
        shouldInitiateFullSearch()
    }

    /**
     * Updates the selected topic filter
     */
    internal fun updateSelectedTopicFilter(topic: Topic) {
        // If they're clicking a topic, update the topic filter
        val topics = selectedTopicsFlow.value.toMutableSet()
        // Topics are toggled by name, so a topic with a matching name is removed even if its other
        // fields differ.
        if (topics.any { it.name == topic.name }) {
            topics.removeIf { it.name == topic.name }
        } else {
            topics.add(topic)
        }
        selectedTopicsFlow.value = topics.toMutableList()
        // Clearing the filter text reloads the topic pages with an empty filter after the
        // debounce.
        topicFilterTextFlow.value = ""
        shouldInitiateFullSearch()
        dialogUiStateFlow.dismissDialog()
    }

    /**
     * Removes the specified topic or the last topic added
     */
    internal fun removeSelectedTopicFilter(topic: Topic?) {
        val topics = selectedTopicsFlow.value.toMutableList()

        // If they're removing a topic, update the topic filter
        if (topic != null) {
            // Removal here uses equality, and only this explicit removal dismisses the dialog.
            topics.remove(topic)
            dialogUiStateFlow.dismissDialog()
        } else {
            // With no topic given, the last one is dropped, and an empty list stays empty.
            topics.removeLastOrNull()
        }

        selectedTopicsFlow.value = topics.toMutableList()
        topicFilterTextFlow.value = ""
        shouldInitiateFullSearch()
    }

    /**
     * Decides whether a filter change should rerun the search. Subcategories alone never start a
     * search from suggestions.
     */
    internal fun shouldInitiateFullSearch() {
        when (searchModeFlow.value) {
            SearchMode.SUGGESTIONS -> {
                // In suggestion mode, any text, speaker, topic or non-ANY date starts a search.
                // isNotEmpty counts spaces, so text of two spaces with no filters starts a search
                // here.
                if (searchTextFlow.value.isNotEmpty() || selectedSpeakersFlow.value.isNotEmpty() || selectedTopicsFlow.value.isNotEmpty()
                    || selectedDateFilterFlow.value.dateType != SearchFilterDateType.ANY
                ) {
                    initiateFullSearch()
                }
            }

            SearchMode.RESULTS -> {
                // In results mode, blank text with no speakers, topics or date returns to
                // suggestions; anything else searches again. The same two-space text would return
                // to suggestions here, because isBlank treats it as empty.
                if (searchTextFlow.value.isBlank() && selectedSpeakersFlow.value.isEmpty() && selectedTopicsFlow.value.isEmpty()
                    && selectedDateFilterFlow.value.dateType == SearchFilterDateType.ANY
                ) {
                    setSearchMode(SearchMode.SUGGESTIONS)
                } else {
                    initiateFullSearch()
                }
            }
        }
    }

    /**
     * Handles a tapped suggestion by type: a topic or speaker toggles its filter, a goto opens
     * content, a find-in type reruns the search, and any other type searches its text. The !!
     * reads require each type to carry its matching field; a missing one throws
     * NullPointerException inside the launched coroutine.
     */
    private fun addSearchSuggestion(searchSuggestion: SearchSuggestion) {
        viewModelScope.launch {
            when (searchSuggestion.type) {
                SearchSuggestionType.TOPIC -> {
                    updateSelectedTopicFilter(searchSuggestion.topic!!)
                }

                SearchSuggestionType.SPEAKER -> {
                    updateSelectedSpeakerFilter(searchSuggestion.speaker!!)
                }

                SearchSuggestionType.GOTO -> {
                    goTo(searchSuggestion.gotoSuggestion!!, false)
                }

                SearchSuggestionType.FIND_ON_PAGE, SearchSuggestionType.FIND_IN_NOTES, SearchSuggestionType.FIND_IN_SPEAKERS, SearchSuggestionType.FIND_IN_TOPICS, SearchSuggestionType.FIND_IN_CONTENT_TOPICS,
                SearchSuggestionType.FIND_IN_LIBRARY_COLLECTION, SearchSuggestionType.FIND_IN_CONTENT_ITEM, SearchSuggestionType.FIND_IN_NAV_COLLECTION -> {
                    // refresh = true builds a new request even when the text and filters equal the
                    // last ones, so the request carries this find-in suggestion.
                    initiateFullSearch(findOnXSearchSuggestion = searchSuggestion.findOnXSearchSuggestion, refresh = true)
                }

                else -> {
                    // The suggestion's text replaces the typed text before the forced search, so
                    // both the request and the search bar show it.
                    searchTextFlow.value = searchSuggestion.text
                    initiateFullSearch(refresh = true)
                }
            }
        }
    }

    /**
     * Logs the tap, works out which paragraph to scroll to, and then navigates to the content item
     * at the given subitem.
     */
    private suspend fun showGoto(gotoSearchSuggestion: GotoSearchSuggestion, subitemId: SubitemId, verseNumberEntered: Boolean = false) {
        analytics.logAnalytic(
            AnalyticEvent(
                "Search Suggestion Tapped",
                AnalyticsScopeLevel.BUSINESS,
                mapOf("Search Suggestion Type" to "GoTo"),
            )
        )
        // A missing or non-numeric verse becomes 0, which takes the nav-section path. "12" scrolls
        // to the paragraph for verse 12, while "abc" uses the nav section's paragraph.
        val verseNumber = gotoSearchSuggestion.verseNumber.toIntOrNull() ?: 0
        val aid: ParagraphAid?
        if (verseNumber <= 0) {
            val navSectionId = gotoSearchSuggestion.navSectionId
            // Without a nav section there is nothing to locate, so the method logs and returns
            // without navigating.
            if (navSectionId == null) {
                Logger.e { "Failed to 'showGoto()' because navSectionId == null" }
                return
            }
            // The nav item uri carries the paragraph id in its fragment
            val uri = contentRepository.navItemDao(gotoSearchSuggestion.itemId)
                ?.findUri(subitemId, navSectionId, gotoSearchSuggestion.navPosition)
            // If there is no URI or its fragment is missing, aid stays null. Navigation still
            // happens, with no scroll target and no marked paragraph.
            val paragraphId = uri?.let { Uri.parse(it) }?.fragment?.let { ParagraphId(it) }
            aid = if (paragraphId == null) {
                null
            } else {
                contentRepository.paragraphMetadataDao(gotoSearchSuggestion.itemId)?.getAid(subitemId, paragraphId)
            }
        } else {
            // A positive verse number is looked up directly by its text form.
            aid = contentRepository.getAidByVerseNumber(gotoSearchSuggestion.itemId, subitemId, verseNumber.toString())
        }
        // The route uses the subitemId passed in, which is the suggestion's own subitem, else the
        // screen's context subitem.
        navigate(
            ContentRoute.createRoute(
                locale = locale,
                itemId = gotoSearchSuggestion.itemId,
                initialSubitemId = subitemId,
                scrollToParagraphAid = aid,
                markParagraphAids = aid?.let { listOf(it) },
            )
        )
    }

    /**
     * Deletes the history entry that matches the suggestion's text.
     */
    private fun removeSearchHistorySuggestion(searchSuggestion: SearchSuggestion) {
        viewModelScope.launch {
            searchRepository.deleteSearch(searchSuggestion.text)
        }
    }

    /**
     * The repository records the visit before the in-memory list grows. A repeated visit is
     * appended again.
     */
    private fun updateVisitedSubitems(subitemId: SubitemId) {
        viewModelScope.launch {
            searchRepository.registerVisitedItemId(subitemId)
            visitedSubitemsFlow.update {
                it + subitemId
            }
        }
    }

    private fun updateVisitedAnnotation(annotationId: AnnotationId) {
        viewModelScope.launch {
            searchRepository.registerVisitedAnnotationId(annotationId)
            visitedAnnotationIdsFlow.update {
                it + annotationId
            }
        }
    }

    /** Opens a goto suggestion at its own subitem, else at the screen's context subitem. */
    internal suspend fun goTo(gotoSearchSuggestion: GotoSearchSuggestion, verseNumberEntered: Boolean) {
        // When neither the suggestion's subitem nor the context subitem exists, the method returns
        // silently and nothing is logged or opened.
        val subitemId = gotoSearchSuggestion.subitemId ?: contextSubitemId ?: return
        showGoto(gotoSearchSuggestion, subitemId, verseNumberEntered)
    }

    /** Clears the subcategory, speaker, topic and date filters and checks the search again. */
    internal fun clearFilters() {
        // Category, sort and exact phrase are left as they are.
        selectedSubcategoryFlow.value = emptyList()
        selectedSpeakersFlow.value = emptyList()
        selectedTopicsFlow.value = emptyList()
        selectedDateFilterFlow.value = DateFilter(SearchFilterDateType.ANY, null)
        shouldInitiateFullSearch()
    }

    /** Sets the search mode; null returns to suggestions. */
    internal fun updateMode(searchMode: SearchMode?) {
        setSearchMode(searchMode ?: SearchMode.SUGGESTIONS)
    }

    internal suspend fun showDateRangePickerDialog() {
        OnTopicFilterChipClickLambda(1, this)(viewModelScope)
    }

    internal fun dismissDialog() {
        dialogUiStateFlow.dismissDialog()
    }

    /**
     * Each change reaches the topic paging load only after the 300 ms debounce.
     */
    internal fun onTopicFilterTextChange(text: String) {
        topicFilterTextFlow.value = text
    }

    /**
     * Each change reaches the speaker paging load only after the 300 ms debounce.
     */
    internal fun onSpeakerFilterTextChange(text: String) {
        speakerFilterTextFlow.value = text
    }

    /**
     * The living apostles and church presidents entries toggle a speaker entry named by their
     * label, which getSelectedSpeakerIds expands to their speaker ids.
     */
    internal fun onLivingApostlesClick(@Suppress("UNUSED_PARAMETER") selectedSpeakers: List<SpeakerDirectoryItem>) {
        // Tapping again removes the entry, because updateSelectedSpeakerFilter matches on full
        // name.
        updateSelectedSpeakerFilter(SpeakerDirectoryItem(application.getString(R.string.search_advanced_filter_living_apostles)))
    }

    internal fun onChurchPresidentsClick(@Suppress("UNUSED_PARAMETER") selectedSpeakers: List<SpeakerDirectoryItem>) {
        updateSelectedSpeakerFilter(SpeakerDirectoryItem(application.getString(R.string.search_advanced_filter_church_presidents)))
    }

    /** A complete range becomes the custom date filter; see SearchViewModelLambda4 case 21. */
    internal fun onDateRangeSelected(range: Pair<LocalDate?, LocalDate?>) {
        SearchViewModelLambda4(this, 21)(range)
    }

    /**
     * One wrapper per suggestion source, so a single list can hold every kind of suggestion.
     */
    sealed class SearchSuggestionsUiModel {
        data class FindOnX(
            val findOnXSearchSuggestion: FindOnXSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class Goto(
            val gotoSearchSuggestion: GotoSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class Folder(
            val folderSearchSuggestion: FolderSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class Note(
            val noteSearchSuggestion: NoteSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class ContentItem(
            val contentItemSearchSuggestion: ContentItemSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class CommonTerm(
            val commonTermSearchSuggestion: String
        ) : SearchSuggestionsUiModel()

        data class History(
            val searchHistory: SearchHistory
        ) : SearchSuggestionsUiModel()

        data class FullSearch(
            val fullSearchSuggestion: FullSearchSuggestion
        ) : SearchSuggestionsUiModel()
    }

    /**
     * Content, note and spell-check rows share one result list, and each row carries its own list
     * key.
     */
    sealed class SearchResultUiModel {
        data class Content(
            val contentResult: SearchResult,
            val lazyColumnKey: String
        ) : SearchResultUiModel() {

            override fun toString(): String {
                return "Content(contentResult=$contentResult, lazyColumnKey=$lazyColumnKey)"
            }
        }

        data class Note(
            val noteResult: NoteSearchResult,
            val lazyColumnKey: String
        ) : SearchResultUiModel()

        data class SpellCheck(
            val spellCheckResult: OnlineSpellCheckResult,
            val lazyColumnKey: String
        ) : SearchResultUiModel()
    }

    /**
     * Speaker list entries are either a header with a text label or a row for one speaker.
     */
    sealed class SpeakersUiModel {
        data class Header(
            val label: String
        ) : SpeakersUiModel()

        data class SpeakerListItem(
            val speaker: SpeakerDirectoryItem
        ) : SpeakersUiModel()
    }

    /**
     * Topic list entries are either a header with a text label or a row for one topic.
     */
    sealed class TopicsUiModel {
        data class Header(
            val label: String
        ) : TopicsUiModel()

        data class TopicListItem(
            val topic: Topic
        ) : TopicsUiModel()
    }
}
