/*
 * Backs a dialog that adds links to an annotation, lets the user edit or delete them, and lets
 * them search for content and pick paragraphs. Its state is held in MutableStateFlows: the locale,
 * the annotation, the link being edited, the open item and subitem, marked paragraphs, scroll
 * targets and the search filter. uiState combines these flows into read-only flows and gives the
 * UI callbacks that run the private handlers in viewModelScope. Setting both the item and subitem
 * ids opens paragraph selection and renders that subitem's HTML, and resetParagraphSelectItems
 * clears them again. The link list starts from the annotation's stored links and is then changed
 * in memory by adding and deleting.
 */
package org.valnoria.ldssa.ui.compose.dialog

import android.app.Application
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import org.valnoria.ldssa.R
import org.valnoria.ldssa.coroutine.channel.ViewModelChannel
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.ui.web.LinkContentWebViewModel
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.ext.toastLong

/**
 * It inherits from LinkContentWebViewModel and gets its navigation members by delegation to a
 * ViewModelNavImpl.
 */
class LinkDialogViewModel(
    private val application: Application,
    internal val annotationRepository: AnnotationRepository,
    private val catalogRepository: CatalogRepository,
    internal val contentRepository: ContentRepository,
    downloadCatalogRepository: DownloadCatalogRepository,
    historyRepository: HistoryRepository,
    internal val languageRepository: LanguageRepository,
    private val searchRepository: SearchRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val citationUtil: CitationUtil,
    private val contentRenderer: ContentRenderer,
    private val searchUtil: SearchUtil,
) : LinkContentWebViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * It is tied to this view model and passed to uiState as its first argument.
     */
    private val webViewEventChannel = ViewModelChannel(this)

    /**
     * Stays null until setLocale runs. While it is null, showNavCollection, addGotoLink and
     * showContentItem do nothing, and text searches return no suggestions.
     */
    internal val localeFlow = MutableStateFlow<LocaleIso3?>(null)
    internal val annotationIdFlow = MutableStateFlow<AnnotationId?>(null)
    /**
     * editLink sets this to the id of the link it opens. showNavItem, showHistory and
     * resetParagraphSelectItems set it to null, so the paragraphs they open are not tied to an
     * existing link.
     */
    internal val linkIdFlow = MutableStateFlow<LinkId?>(null)
    internal val itemIdFlow = MutableStateFlow<ItemId?>(null)
    internal val subitemIdFlow = MutableStateFlow<SubitemId?>(null)
    /**
     * Null means no paragraph is marked, which is different from an empty list.
     */
    internal val markedParagraphAidsFlow = MutableStateFlow<List<ParagraphAid>?>(null)
    internal val scrollToParagraphAidFlow = MutableStateFlow<ParagraphAid?>(null)
    internal val scrollToParagraphPositionFlow = MutableStateFlow<Int?>(null)
    /**
     * LinkSearchFilter is a data class and a StateFlow drops values equal to its current one, so
     * setting an identical filter does not run the suggestion search again.
     */
    private val linkSearchFilterFlow = MutableStateFlow(LinkSearchFilter())
    /**
     * Internal and mutable for writers in this module, and exposed to everyone else only through
     * the read-only linkItemsFlow.
     */
    internal val _linkItemsFlow = MutableStateFlow<List<LinkViewItem>>(listOf())
    val linkItemsFlow = _linkItemsFlow.asStateFlow()

    /**
     * The dialog shows PARAGRAPH_SELECT only while the item and subitem ids are both non-null.
     * Otherwise it shows LINK_SELECT, which is also the state before anything is set.
     * The overflow menu lists the downloaded locales. Search suggestions wait for 300 ms without a
     * filter change and list go-to suggestions before content items.
     */
    val uiState: LinkDialogInternalUiState = LinkDialogInternalUiState(
        webViewEventChannel,
        combine(itemIdFlow, subitemIdFlow) { itemId, subitemId ->
            if (itemId != null && subitemId != null) LinkDialogType.PARAGRAPH_SELECT else LinkDialogType.LINK_SELECT
        }.stateInDefault(viewModelScope, LinkDialogType.LINK_SELECT),
        combine(localeFlow, downloadCatalogRepository.getDownloadedCatalogLocalesFlow()) { locale, downloadedLocales ->
            linkDialogTextFieldOverflowMenuItems(locale, downloadedLocales)
        }.stateInDefault(viewModelScope, listOf()),
        linkItemsFlow,
        linkSearchFilterFlow.asStateFlow(),
        historyRepository.getItemsFlow().stateInDefault(viewModelScope, listOf()),
        combine(localeFlow, linkSearchFilterFlow.debounce(300)) { locale, linkSearchFilter ->
            getSearchSuggestions(locale, linkSearchFilter)
        }.stateInDefault(viewModelScope, listOf()),
        combine(itemIdFlow, subitemIdFlow) { itemId, subitemId ->
            if (itemId == null || subitemId == null) null else contentRenderer.generateDefaultHtmlText(application, itemId, subitemId)
        }.stateInDefault(viewModelScope, null),
        markedParagraphAidsFlow.asStateFlow(),
        scrollToParagraphAidFlow.asStateFlow(),
        scrollToParagraphPositionFlow.asStateFlow(),
        { locale -> setLocale(locale) },
        { annotationId -> setAnnotationId(annotationId) },
        ::setLinkId,
        ::setItemId,
        ::setSubitemId,
        { linkViewItem -> viewModelScope.launch { editLink(linkViewItem) } },
        { linkViewItem -> viewModelScope.launch { deleteLink(linkViewItem) } },
        ::setSearchText,
        { setSearchText("") },
        { history -> viewModelScope.launch { showHistory(history) } },
        { goto ->
            viewModelScope.launch {
                // A suggestion without a subitem names a collection, which narrows the search.
                if (goto.gotoSearchSuggestion.subitemId == null) showNavCollection(goto.gotoSearchSuggestion) else showNavItem(goto.gotoSearchSuggestion)
            }
        },
        { annotationId, goto -> viewModelScope.launch { addGotoLink(annotationId, goto.gotoSearchSuggestion) } },
        { contentItem -> viewModelScope.launch { showContentItem(contentItem.contentItemSearchSuggestion.itemId) } },
        ::resetParagraphSelectItems,
        { position -> scrollToParagraphPositionFlow.value = position },
        { viewModelScope.launch { saveLink() } },
    )

    /**
     * Keeps the typed text and scopes the filter to the suggestion's item, so the next suggestions
     * come from getSuggestionsByItemId instead of a text search.
     */
    private suspend fun showNavCollection(suggestion: GotoSearchSuggestion) {
        val searchFilterFlow = linkSearchFilterFlow
        val locale = localeFlow.value ?: return
        val item = suggestion.itemId
        val itemUri = catalogRepository.getItemUriByItemId(locale, item)
        when (itemUri) {
            // Doctrine and Covenants is filtered by item only, without a nav collection
            "/scriptures/dc-testament" -> {
                searchFilterFlow.value = LinkSearchFilter(searchFilterFlow.value.searchFilterText, item)
            }

            else -> {
                searchFilterFlow.value = LinkSearchFilter(searchFilterFlow.value.searchFilterText, item, suggestion.navCollectionId)
            }
        }
    }

    private suspend fun showNavItem(suggestion: GotoSearchSuggestion) {
        // Falls back to the device locale, so a suggestion can be opened before any locale is set;
        // that locale then becomes the dialog's locale below.
        val locale = localeFlow.value
            ?: languageRepository.getDeviceLocale()
        val item = suggestion.itemId
        // If no subitem can be resolved, the method returns before any state has changed.
        val subitem = searchUtil.getSearchSuggestionSubitemId(locale, suggestion) ?: return
        // Can be null, in which case nothing is scrolled to.
        val paragraphAid = contentRepository.getAidByVerseNumber(
            itemId = item,
            subitemId = subitem,
            verseNumber = suggestion.verseNumber,
        )
        setLocale(locale)
        setLinkId(null)
        setItemId(item)
        setSubitemId(subitem)
        setMarkedParagraphAids(null)
        scrollToParagraphAidFlow.value = paragraphAid
    }

    /**
     * Builds a citation from the current locale, item and subitem together with the given
     * paragraphs, and falls back to an empty string when no citation is produced.
     */
    internal suspend fun getLinkName(paragraphAids: List<ParagraphAid>): String {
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
     * The value is set inside a launched coroutine and the Job is returned, so the new locale may
     * not be visible yet when this call returns.
     */
    fun setLocale(locale: LocaleIso3) = viewModelScope.launch {
        localeFlow.value = locale
    }

    fun setMarkedParagraphAids(paragraphAids: List<ParagraphAid>?) {
        markedParagraphAidsFlow.value = paragraphAids
    }

    /**
     * A filter built from the text alone drops itemId and navCollectionId, so typing or clearing
     * the text also ends any item or collection scope.
     */
    fun setSearchText(text: String) {
        linkSearchFilterFlow.value = LinkSearchFilter(text)
    }

    /**
     * A new annotation id loads the links it already has, as saved to the database.
     */
    private fun setAnnotationId(annotationId: AnnotationId?) {
        // An unchanged id returns early, so the current list, including links added or removed
        // here, is not reloaded from the repository.
        if (annotationIdFlow.value == annotationId) return
        annotationIdFlow.value = annotationId
        viewModelScope.launch {
            // A null id or an annotation that cannot be found gives an empty list.
            val links = annotationId?.let { annotationRepository.getFullAnnotationByAnnotationId(it)?.links }.orEmpty()
            _linkItemsFlow.value = links.mapNotNull { link ->
                val subitemId = link.docId ?: return@mapNotNull null
                val locale = link.locale ?: return@mapNotNull null
                LinkViewItem(link.id, link.name, locale, subitemId, link.paragraphAidCsvList, savedToDatabase = true, modified = false)
            }
        }
    }

    /**
     * Opens the subitem of a saved link with its paragraphs marked, so they can be changed.
     */
    private suspend fun editLink(linkViewItem: LinkViewItem) {
        // If the catalog has no item for the subitem, nothing changes.
        val itemId = catalogRepository.getItemIdBySubitemId(linkViewItem.locale, linkViewItem.subitemId) ?: return
        // Blank entries are dropped, so "a,,b" gives [a, b]. A null CSV leaves no marks and
        // nothing to scroll to.
        val paragraphAids = linkViewItem.paragraphAidsCsv?.value?.split(",")?.filter { it.isNotBlank() }?.map { ParagraphAid(it) }
        setLocale(linkViewItem.locale)
        setLinkId(linkViewItem.id)
        setItemId(itemId)
        setSubitemId(linkViewItem.subitemId)
        setMarkedParagraphAids(paragraphAids)
        scrollToParagraphAidFlow.value = paragraphAids?.firstOrNull()
    }

    private suspend fun deleteLink(linkViewItem: LinkViewItem) {
        val annotationId = annotationIdFlow.value
        // Links that were never saved are only removed from the list below.
        if (annotationId != null && linkViewItem.savedToDatabase) {
            annotationRepository.deleteLink(annotationId, linkViewItem.id)
        }
        // Every list entry with this id is removed.
        _linkItemsFlow.update { links -> links.filter { it.id != linkViewItem.id } }
    }

    /**
     * A recent item opens the subitem its route names, in the locale of the route.
     */
    private suspend fun showHistory(history: History) {
        val route = history.route?.let { NavRoute(it) }
        val subitemId = ContentRoute.getSubitemId(route) ?: return
        val itemId = ContentRoute.getItemId(route) ?: return
        // A route without a locale keeps the current locale.
        ContentRoute.getLocale(route)?.let { setLocale(it) }
        setLinkId(null)
        setItemId(itemId)
        setSubitemId(subitemId)
        setMarkedParagraphAids(null)
    }

    /**
     * Links the annotation to the verse a go-to suggestion names. Without a verse, its subitem is
     * opened, so the paragraphs can be picked.
     */
    private suspend fun addGotoLink(annotationId: AnnotationId, suggestion: GotoSearchSuggestion) {
        val locale = localeFlow.value ?: return
        val subitemId = searchUtil.getSearchSuggestionSubitemId(locale, suggestion) ?: return
        val paragraphAid = contentRepository.getAidByVerseNumber(suggestion.itemId, subitemId, suggestion.verseNumber)
        if (paragraphAid == null) {
            showNavItem(suggestion)
            return
        }
        val paragraphAidCsv = ParagraphAidCsvList(paragraphAid.value)
        // An item with no package version is recorded with version 0.
        val contentVersion = contentRepository.getItemPackageVersion(suggestion.itemId) ?: 0
        annotationRepository.addLink(annotationId, subitemId, paragraphAidCsv, suggestion.title, locale, contentVersion)
        // The id of the new link is found by reading the annotation again and taking the last link
        // with the same subitem and paragraphs whose id is not already in the list.
        val savedLink = annotationRepository.getFullAnnotationByAnnotationId(annotationId)?.links?.lastOrNull { link ->
            link.docId == subitemId && link.paragraphAidCsvList == paragraphAidCsv && _linkItemsFlow.value.none { it.id == link.id }
        }
        _linkItemsFlow.update { links ->
            val linkViewItem = savedLink?.let { LinkViewItem(it.id, suggestion.title, locale, subitemId, paragraphAidCsv, savedToDatabase = true) }
                ?: LinkViewItem(name = suggestion.title, locale = locale, subitemId = subitemId, paragraphAidsCsv = paragraphAidCsv, savedToDatabase = true)
            // New links go to the front of the list.
            listOf(linkViewItem) + links
        }
        // This also ends any item scope in the filter, so the search starts over.
        setSearchText("")
    }

    /**
     * A content item is downloaded first if needed; the search then lists its contents.
     */
    private suspend fun showContentItem(itemId: ItemId) {
        val locale = localeFlow.value ?: return
        // If the download fails, the filter stays as it was.
        if (makeSureContentItemDownloaded(LocaleAndItemId(itemId, locale))) {
            // With empty text and no collection, getSearchSuggestions lists every go-to entry of
            // this item.
            linkSearchFilterFlow.value = LinkSearchFilter(itemId = itemId)
        }
    }

    /**
     * Leaves the paragraph selection without saving.
     */
    fun resetParagraphSelectItems() {
        setLinkId(null)
        setItemId(null)
        setSubitemId(null)
        setMarkedParagraphAids(null)
        scrollToParagraphAidFlow.value = null
        // The paragraph scroll position is cleared together with the paragraph target.
        scrollToParagraphPositionFlow.value = null
    }

    /**
     * Within an item (after a collection or content item was chosen) its go-to entries are listed;
     * otherwise the go-to entries and content items whose titles match the text. A blank text with
     * no item gives no suggestions: the recent items are shown instead.
     */
    private suspend fun getSearchSuggestions(locale: LocaleIso3?, linkSearchFilter: LinkSearchFilter): List<LinkDialogSearchSuggestionsUiModel> {
        val itemId = linkSearchFilter.itemId
        if (itemId != null) {
            // In this branch the locale and the text are ignored.
            return searchRepository.getSuggestionsByItemId(itemId, linkSearchFilter.navCollectionId).map { LinkDialogSearchSuggestionsUiModel.Goto(it) }
        }
        val searchText = linkSearchFilter.searchFilterText.trim()
        if (locale == null || searchText.isBlank()) return listOf()
        // For example, "  a  b " is trimmed to "a  b" and split into ["a", "b"].
        val words = searchText.split(Regex("\\s+"))
        // Only the content items are capped, at MAX_CONTENT_ITEM_SUGGESTIONS; the go-to list is
        // not capped here.
        return searchRepository.getPlaylistGotoSearchSuggestions(locale, searchText).map { LinkDialogSearchSuggestionsUiModel.Goto(it) } +
            searchRepository.getContentItemSuggestions(locale, searchText, words, MAX_CONTENT_ITEM_SUGGESTIONS).map { LinkDialogSearchSuggestionsUiModel.ContentItem(it) }
    }

    private suspend fun makeSureContentItemDownloaded(localeAndItem: LocaleAndItemId): Boolean {
        // A true result means the item was installed or updated in full.
        if (!catalogAssetsUtil.installOrUpdateItemFull(localeAndItem)) {
            val errorMessage = application.getString(
                R.string.download_file_failed,
                catalogRepository.getItemTitle(localeAndItem)
            )
            // The message, which names the item's title, is logged at debug level and also shown
            // as a long toast.
            Logger.d { errorMessage }
            application.toastLong(errorMessage)
            return false
        }

        return true
    }

    /**
     * Empty text with an itemId scopes suggestions to that item, and navCollectionId narrows them
     * further to one collection.
     */
    data class LinkSearchFilter(
        val searchFilterText: String = "",
        val itemId: ItemId? = null,
        val navCollectionId: NavCollectionId? = null,
    )

    private companion object {
        /**
         * Caps the content-item suggestions in getSearchSuggestions.
         */
        const val MAX_CONTENT_ITEM_SUGGESTIONS = 25
    }
}
