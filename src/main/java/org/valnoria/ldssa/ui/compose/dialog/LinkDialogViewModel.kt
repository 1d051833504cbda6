package org.valnoria.ldssa.ui.compose.dialog

import android.app.Application
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.coroutine.channel.ViewModelChannel
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.ui.web.LinkContentWebViewModel
import org.valnoria.ldssa.ui.web.WebViewAidPosition
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.ext.toastLong

class LinkDialogViewModel(
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    downloadCatalogRepository: DownloadCatalogRepository,
    historyRepository: HistoryRepository,
    private val languageRepository: LanguageRepository,
    private val searchRepository: SearchRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val citationUtil: CitationUtil,
    private val contentRenderer: ContentRenderer,
    private val searchUtil: SearchUtil,
) : LinkContentWebViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val webViewEventChannel = ViewModelChannel(this)

    private val localeFlow = MutableStateFlow<LocaleIso3?>(null)
    private val annotationIdFlow = MutableStateFlow<AnnotationId?>(null)
    private val linkIdFlow = MutableStateFlow<LinkId?>(null)
    private val itemIdFlow = MutableStateFlow<ItemId?>(null)
    private val subitemIdFlow = MutableStateFlow<SubitemId?>(null)
    private val markedParagraphAidsFlow = MutableStateFlow<ArrayList<ParagraphAid>?>(null)
    private val scrollToParagraphAidFlow = MutableStateFlow<ParagraphAid?>(null)
    private val scrollToParagraphPositionFlow = MutableStateFlow<WebViewAidPosition?>(null)
    private val linkSearchFilterFlow = MutableStateFlow(LinkSearchFilter())
    private val _linkItemsFlow = MutableStateFlow<List<org.valnoria.ldssa.model.db.userdata.link.linkitem.LinkItem>>(listOf())
    val linkItemsFlow = _linkItemsFlow.asStateFlow()

    /**
     * The dialog shows LINK_CONTENT only while the annotation, item and subitem ids are all
     * non-null. Otherwise it shows LINK_SELECT, which is also the state before anything is set.
     * The overflow menu lists the downloaded locales other than the current one. Switching the
     * annotation id cancels the note-event query for the previous one. Search suggestions wait for
     * 300 ms without a filter change and list go-to suggestions before plain ones.
     */
    val uiState: LinkDialogInternalUiState = LinkDialogInternalUiState(
        webViewEventChannel = webViewEventChannel,
        dialogTypeStateFlow = combine(
            annotationIdFlow,
            itemIdFlow,
            subitemIdFlow,
        ) { annotationId, itemId, subitemId ->
            if (annotationId != null && itemId != null && subitemId != null) LinkDialogType.LINK_CONTENT else LinkDialogType.LINK_SELECT
        }.stateInDefault(viewModelScope, LinkDialogType.LINK_SELECT),
        textFieldOverflowMenuItemsStateFlow = combine(
            localeFlow,
            downloadCatalogRepository.getDownloadedCatalogLocalesFlow(),
        ) { locale, downloadedLocales ->
            downloadedLocales.filter { it != locale }
        }.stateInDefault(viewModelScope, listOf()),
        userEventsFlow = annotationIdFlow.flatMapLatest(
            annotationRepository::noteEventsByAnnotationId,
        ).stateInDefault(viewModelScope, listOf()),
        linkSearchFilterState = linkSearchFilterFlow.asStateFlow(),
        historyItemsStateFlow = historyRepository.getHistoryFlow()
            .stateInDefault(viewModelScope, listOf()),
        searchSuggestionsStateFlow = combine(
            combine(localeFlow, linkSearchFilterFlow.debounce(300)) { locale, linkSearchFilter ->
                if (locale == null) {
                    // With no locale yet, neither suggestion source is queried.
                    listOf()
                } else {
                    searchUtil.getGotoSearchSuggestions(
                        locale,
                        linkSearchFilter.searchFilterText,
                        linkSearchFilter.itemId,
                        linkSearchFilter.navCollectionId,
                    )
                }
            },
            combine(localeFlow, linkSearchFilterFlow.debounce(300)) { locale, linkSearchFilter ->
                if (locale == null) listOf() else searchRepository.getSearchSuggestions(locale, linkSearchFilter.searchFilterText)
            },
        ) { gotoSearchSuggestions, searchSuggestions ->
            gotoSearchSuggestions + searchSuggestions
        }.stateInDefault(viewModelScope, listOf()),
        searchResultsInfoStateFlow = combine(
            localeFlow,
            itemIdFlow,
            subitemIdFlow,
        ) { locale, itemId, subitemId ->
            if (locale == null || itemId == null || subitemId == null) null else contentRepository.getSubitemTitle(itemId, subitemId)
        }.stateInDefault(viewModelScope, null),
        markedParagraphAidsState = markedParagraphAidsFlow.asStateFlow(),
        scrollToParagraphAidState = scrollToParagraphAidFlow.asStateFlow(),
        scrollToParagraphPositionState = scrollToParagraphPositionFlow.asStateFlow(),
        setSearchTextAction = ::setSearchText,
        getAnnotationIdAction = { annotationIdFlow.value },
        getItemIdAction = { itemIdFlow.value },
        getSubitemIdAction = { subitemIdFlow.value },
        setAnnotationIdAction = { annotationId -> annotationIdFlow.value = annotationId },
        setItemIdAction = ::setItemId,
        setSubitemIdAction = ::setSubitemId,
        setLinkIdAction = ::setLinkId,
        setMarkedParagraphAidsAction = ::setMarkedParagraphAids,
        getLinkNameAction = { paragraphAids -> getLinkName(paragraphAids) },
        setLocaleAction = { locale -> setLocale(locale) },
        showNavCollectionAction = { suggestion ->
            showNavCollection(suggestion)
        },
        showNavItemAction = { suggestion ->
            showNavItem(suggestion)
        },
        noteDrawerVisibleAction = { true },
        onContentLoadedAction = { },
        setKeepScreenOnAction = { },
    )

    /**
     * Keeps the typed text and narrows the filter to the suggested item. It changes nothing while
     * no locale is set.
     */
    private suspend fun showNavCollection(suggestion: GotoSearchSuggestion) {
        val searchFilterFlow = linkSearchFilterFlow
        val locale = localeFlow.value ?: return
        val item = suggestion.itemId
        val itemUri = catalogRepository.getItemUriByItemId(locale, item)
        when (itemUri) {
            // Doctrine and Covenants is filtered by item only, without a nav collection
            "/scriptures/dc-testament" -> {
                // The nav collection is left null here, so the whole item is searched.
                searchFilterFlow.value = LinkSearchFilter(searchFilterFlow.value.searchFilterText, item)
            }

            else -> {
                searchFilterFlow.value = LinkSearchFilter(searchFilterFlow.value.searchFilterText, item, suggestion.navCollectionId)
            }
        }
    }

    /**
     * Falls back to the device locale when none is chosen. It stops with no state change if the
     * suggestion resolves to no subitem.
     */
    private suspend fun showNavItem(suggestion: GotoSearchSuggestion) {
        val locale = localeFlow.value
            ?: languageRepository.getDeviceLocale()
        val item = suggestion.itemId
        val subitem = searchUtil.getSearchSuggestionSubitemId(locale, suggestion) ?: return
        // The paragraph aid is looked up before any state is written, so if this call throws, the
        // dialog keeps its previous content.
        val paragraphAid = contentRepository.getAidByVerseNumber(
            itemId = item,
            subitemId = subitem,
            verseNumber = suggestion.verseNumber,
        )
        // The locale is written in a launched coroutine, so it may land after the item and subitem
        // set below.
        setLocale(locale)
        // Clears the link id and marked aids left from whatever was shown before.
        setLinkId(null)
        setItemId(item)
        setSubitemId(subitem)
        setMarkedParagraphAids(null)
        // The scroll target is set last, after the item and subitem it belongs to.
        scrollToParagraphAidFlow.value = paragraphAid
    }

    private suspend fun getLinkName(paragraphAids: List<ParagraphAid>): String {
        // Returns an empty string when no citation text can be built.
        return citationUtil.createCitationText(localeFlow.value, itemIdFlow.value, subitemIdFlow.value, paragraphAids) ?: ""
    }

    fun setItemId(id: ItemId?) {
        itemIdFlow.value = id
    }

    fun setSubitemId(id: SubitemId?) {
        subitemIdFlow.value = id
    }

    fun setLinkId(id: LinkId?) {
        linkIdFlow.value = id
    }

    /**
     * Returns the launched Job, and the new locale is not visible until that coroutine runs.
     */
    fun setLocale(locale: LocaleIso3) = viewModelScope.launch {
        localeFlow.value = locale
    }

    fun setMarkedParagraphAids(paragraphAids: ArrayList<ParagraphAid>?) {
        markedParagraphAidsFlow.value = paragraphAids
    }

    /**
     * A new filter drops any item and nav collection narrowing. Setting the same text again gives
     * an equal filter, which the state flow ignores, so no new search starts.
     */
    fun setSearchText(text: String) {
        linkSearchFilterFlow.value = LinkSearchFilter(text)
    }

    /**
     * On failure this logs and shows a long toast naming the item, then returns false. It returns
     * true only when installOrUpdateItemFull succeeds.
     */
    private suspend fun makeSureContentItemDownloaded(localeAndItem: LocaleAndItemId): Boolean {
        if (!catalogAssetsUtil.installOrUpdateItemFull(localeAndItem)) {
            val errorMessage = application.getString(
                R.string.download_file_failed,
                catalogRepository.getItemTitle(localeAndItem)
            )
            Logger.d { errorMessage }
            application.toastLong(errorMessage)
            return false
        }

        return true
    }

    /**
     * Data class equality lets the state flow skip a filter equal to the current one.
     */
    data class LinkSearchFilter(
        val searchFilterText: String = "",
        val itemId: ItemId? = null,
        val navCollectionId: NavCollectionId? = null,
    )
}
