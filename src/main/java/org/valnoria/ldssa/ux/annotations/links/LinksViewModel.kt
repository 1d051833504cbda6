/*
 * Backs a screen that edits the links attached to one annotation and searches content to link to.
 * Saved links are loaded into an in-memory list, where edits and deletions only set flags. On
 * Done, the flagged entries are written back to the annotation repository. A single search-filter
 * state flow drives two derived suggestion flows. One-off results reach the UI through an event
 * channel. After any change to the list, linkRefreshFlow must be refreshed, because the list
 * itself cannot be observed.
 */
package org.valnoria.ldssa.ux.annotations.links

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.analytics.AnalyticsAnnotationType
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.CitationUtil
import org.valnoria.ldssa.util.ContentParagraphUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.flow.RefreshFlow

/**
 * Navigation arguments are read once at construction from the SavedStateHandle, and the rest of
 * the class depends on the in-memory links list that init may fill.
 */
@HiltViewModel
class LinksViewModel @Inject constructor(
    private val application: Application,
    internal val annotationRepository: AnnotationRepository,
    internal val catalogRepository: CatalogRepository,
    internal val contentRepository: ContentRepository,
    private val contentParagraphUtil: ContentParagraphUtil,
    private val analyticsUtil: AnalyticsUtil,
    internal val analytics: DefaultAnalytics,
    internal val searchRepository: SearchRepository,
    internal val searchUtil: SearchUtil,
    private val uriUtil: UriUtil,
    private val citationUtil: CitationUtil,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    @AppScope
    private val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read and write side of the event channel, tied to this view model; the UI only gets the
     * receive-only view below.
     */
    internal val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Screen arguments; annotationId may be absent, in which case nothing is loaded and saves
     * write nothing.
     */
    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    val annotationId: AnnotationId? = savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }
    val title: String? = savedStateHandle.get<String>("title")
    val sourceSelectedText: String? = savedStateHandle.get<String>("sourceSelectedText")
    val fromExternalApp: Boolean = savedStateHandle.requireBoolean("fromExternalApp")
    /**
     * Defaults to false when the argument is missing, which makes getPlainContentText return null.
     */
    val includeContentPlainText = savedStateHandle.get<Boolean>("includeContentPlainText") ?: false

    /**
     * Working copy of the links; deleted entries stay here, flagged, until saveAnnotationLinks
     * runs.
     */
    val links = ArrayList<LinkViewItem>()

    /**
     * Refreshed after every mutation of links so observers re-read the plain ArrayList.
     */
    val linkRefreshFlow = RefreshFlow()

    /**
     * Current search state; assigning a new value re-triggers both suggestion flows below.
     */
    val linkSearchFilterFlow = MutableStateFlow(LinkSearchFilter())

    /**
     * flatMapLatest drops the previous searches when the filter changes. Text matches are capped
     * at 20 and item-id matches at 100. Item-id matches are placed first, so distinctBy keeps the
     * item-id copy when both lists contain the same itemId. A blank or null itemId contributes an
     * empty list.
     */
    val gotoSuggestionsFlow = linkSearchFilterFlow.flatMapLatest {
        combine(
            searchRepository.getGotoSuggestions(locale, it.searchText, 20),
            it.itemId?.takeIf { it.isNotBlank() }?.let { searchRepository.getGotoSuggestions(locale, it, 100) } ?: flowOf(
                emptyList()
            )
        ) { searchItems, itemIdItems ->
            (itemIdItems + searchItems).distinctBy { it.itemId }
        }
    }

    /**
     * When the filter holds a chosen goto suggestion, the flow emits a one-element list built
     * directly from it without querying. Otherwise it queries content suggestions for the filter's
     * item, or emits an empty list if there is no itemId.
     */
    val contentItemSuggestionsFlow = linkSearchFilterFlow
        .flatMapLatest { filter ->
            filter.gotoSuggestion?.let { suggestion ->
                val paragraphAids =
                    if (suggestion.verseParagraphAid != null) listOf(suggestion.verseParagraphAid) else emptyList()
                // AnnotationIcon.valueOf requires the stored string to match an enum constant name
                // exactly.
                val annotationIcon = if (suggestion.annotationIcon != null) {
                    AnnotationIcon.valueOf(suggestion.annotationIcon)
                } else {
                    null
                }
                flowOf(
                    listOf(
                        ContentItemSuggestion(
                            navItemId = suggestion.navItemId,
                            includeChildren = false,
                            navCollectionId = suggestion.navCollectionId,
                            itemTitle = suggestion.itemTitle,
                            navCollectionTitle = suggestion.navCollectionTitle,
                            navSubtitle = suggestion.navItemTitle,
                            subitemTitle = suggestion.subitemTitle,
                            subitemSubtitle = suggestion.subitemTitle,
                            locale = suggestion.locale,
                            itemId = suggestion.itemId,
                            subitemId = suggestion.subitemId,
                            annotationIcon = annotationIcon,
                            iconResId = suggestion.categoryDrawableResId(),
                            paragraphAids = paragraphAids,
                            searchRegex = null
                        )
                    )
                )
            } ?: run {
                // If navCollectionId is set, the content search is limited to that collection;
                // otherwise it covers the whole item.
                filter.itemId?.let { itemId ->
                    if (filter.navCollectionId != null) {
                        searchRepository.getContentSuggestions(locale, itemId, filter.navCollectionId, filter.searchText)
                    } else {
                        searchRepository.getContentSuggestions(locale, itemId, filter.searchText)
                    }
                } ?: flowOf(emptyList())
            }
        }

    /**
     * Only runs for an existing annotation, so a new one starts with an empty list.
     */
    init {
        annotationId?.let {
            loadLinksForAnnotation(it)
        }
    }

    // Fills the link list with the links already saved for the annotation
    private fun loadLinksForAnnotation(annotationId: AnnotationId) = viewModelScope.launch {
        // savedToDatabase = true makes saveAnnotationLinks treat these links as updates or
        // deletions, never as new rows. The refresh below happens once, after all links are added.
        annotationRepository.getLinksByAnnotationId(annotationId).forEach { link ->
            links.add(
                LinkViewItem(
                    id = link.id,
                    name = link.name,
                    locale = link.locale,
                    subitemId = link.subitemId,
                    paragraphAidsCsv = link.paragraphAidsCsv,
                    savedToDatabase = true
                )
            )
        }
        linkRefreshFlow.refresh()
    }

    /**
     * Builds one result per live link. Deleted links are skipped, and so are links whose subitem
     * no longer maps to an item. For example, three links where one is deleted and one has an
     * unknown subitem give a single result. A null CSV becomes an empty paragraph list.
     */
    internal suspend fun createLinkResults(): List<LinkResult> {
        return links
            .filterNot { it.deleted }
            .mapNotNull { linkViewItem ->
                val itemId = catalogRepository.getItemIdBySubitemId(linkViewItem.locale, linkViewItem.subitemId) ?: return@mapNotNull null
                val paragraphAids = linkViewItem.paragraphAidsCsv?.toList() ?: emptyList()
                val destinationUri = uriUtil.createShareableUri(
                    locale = linkViewItem.locale,
                    itemId = itemId,
                    subitemId = linkViewItem.subitemId,
                    paragraphAids = paragraphAids
                )
                LinkResult(
                    linkId = linkViewItem.id,
                    citation = linkViewItem.name,
                    url = destinationUri,
                    sourceSelectedText = sourceSelectedText ?: "",
                    contentPlainText = getPlainContentText(itemId, linkViewItem)
                )
            }
    }

    /**
     * Returns true when the full item is installed or updated. On failure it sends
     * ItemNotInstalled with the item's title in the message and returns false.
     */
    internal suspend fun makeSureContentItemDownloaded(localAndItemId: LocaleAndItemId): Boolean {
        if (catalogAssetsUtil.installOrUpdateItemFull(localAndItemId)) {
            return true
        }
        val itemTitle = catalogRepository.getItemTitle(localAndItemId)
        _eventChannel.sendAsync(
            Event.ItemNotInstalled(
                message = application.getString(R.string.download_file_failed, itemTitle)
            )
        )
        return false
    }

    /**
     * Saves the modified links to the database: new links are created, deleted links are removed and the rest are updated.
     */
    internal suspend fun saveAnnotationLinks() {
        val annotationId = this.annotationId
        // Only modified links are touched, and the when branches are order-sensitive. A link that
        // was added and then deleted in the same session hits the first branch and writes nothing.
        // Any unsaved link is a create, a saved and deleted link is a delete, and everything else
        // is an update.
        links
            .filter { it.modified }
            .forEach { linkViewItem ->
                when {
                    linkViewItem.deleted && !linkViewItem.savedToDatabase -> Unit
                    !linkViewItem.savedToDatabase -> {
                        // create
                        val itemId =
                            catalogRepository.getItemIdBySubitemId(linkViewItem.locale, linkViewItem.subitemId)
                                ?: return@forEach
                        // If either the item or its locale cannot be resolved, this link is
                        // skipped silently and the rest continue.
                        val linkLocale = contentRepository.getLocale(itemId) ?: return@forEach
                        // A missing package version is stored as 0.
                        val itemVersion = contentRepository.getItemPackageVersion(itemId) ?: 0
                        // A create needs both an annotation and a paragraph CSV; otherwise nothing
                        // is written and no analytics event is logged.
                        if (annotationId != null && linkViewItem.paragraphAidsCsv != null) {
                            annotationRepository.addLink(
                                annotationId = annotationId,
                                subitemId = linkViewItem.subitemId,
                                paragraphAidsCsv = linkViewItem.paragraphAidsCsv!!,
                                name = linkViewItem.name,
                                linkLocale = linkLocale,
                                packageVersion = itemVersion
                            )
                            analyticsUtil.logContentAnnotatedSubItem(
                                locale = linkViewItem.locale,
                                subitemId = linkViewItem.subitemId,
                                type = AnalyticsAnnotationType.LINK,
                                changeType = AnalyticsAnnotationChangeType.CREATE,
                            )
                        }
                    }

                    // Only saved links reach this branch, because unsaved deleted links were
                    // caught by the first branch.
                    linkViewItem.deleted -> {
                        // delete
                        if (annotationId != null) {
                            annotationRepository.deleteLink(annotationId, linkViewItem.id)
                            analyticsUtil.logContentAnnotatedSubItem(
                                locale = linkViewItem.locale,
                                subitemId = linkViewItem.subitemId,
                                type = AnalyticsAnnotationType.LINK,
                                changeType = AnalyticsAnnotationChangeType.DELETE,
                            )
                        }
                    }

                    else -> {
                        // update
                        val itemId =
                            catalogRepository.getItemIdBySubitemId(linkViewItem.locale, linkViewItem.subitemId)
                                ?: return@forEach
                        val linkLocale = contentRepository.getLocale(itemId) ?: return@forEach
                        val itemVersion = contentRepository.getItemPackageVersion(itemId) ?: 0
                        // Unlike create, update passes the CSV through even when it is null.
                        annotationRepository.updateLink(
                            linkId = linkViewItem.id,
                            name = linkViewItem.name,
                            subitemId = linkViewItem.subitemId,
                            paragraphAidsCsv = linkViewItem.paragraphAidsCsv,
                            linkLocale = linkLocale,
                            packageVersion = itemVersion
                        )
                        analyticsUtil.logContentAnnotatedSubItem(
                            locale = linkViewItem.locale,
                            subitemId = linkViewItem.subitemId,
                            type = AnalyticsAnnotationType.LINK,
                            changeType = AnalyticsAnnotationChangeType.UPDATE,
                        )
                    }
                }
            }
    }

    /**
     * Narrows the filter to the chosen item, and all other filter fields revert to their defaults.
     * For the one item whose URI matches the literal below, the nav collection is left out, so
     * content suggestions span the whole item. Every other item is limited to the suggestion's
     * collection.
     */
    internal suspend fun showNavCollection(suggestion: GotoSearchSuggestion) {
        val selectedItemId = suggestion.itemId
        val uri = catalogRepository.getItemUriByItemId(locale, selectedItemId)
        if (uri == "/scriptures/dc-testament") {
            linkSearchFilterFlow.value = LinkSearchFilter(
                itemId = selectedItemId
            )
        } else {
            linkSearchFilterFlow.value = LinkSearchFilter(
                itemId = selectedItemId,
                navCollectionId = suggestion.navCollectionId
            )
        }
    }

    /**
     * Resolves the subitem and the verse's paragraph aid, then asks the UI to show the content. If
     * no subitem is found, it returns without sending anything.
     */
    internal suspend fun showNavItem(suggestion: GotoSearchSuggestion) {
        val locale = locale
        val itemId = suggestion.itemId
        val subitemId = searchUtil.getSearchSuggestionSubitemId(locale, suggestion) ?: return
        val paragraphAid = contentRepository.getAidByVerseNumber(itemId, subitemId, suggestion.verseNumber)
        // The random linkId matches no entry in links, so when this view is saved,
        // onLinkContentViewSaved appends a new link instead of editing one.
        _eventChannel.sendAsync(
            Event.ShowLinkContent(
                linkId = UUID.randomUUID().toString(),
                locale = locale,
                itemId = itemId,
                subitemId = subitemId,
                paragraphAid = paragraphAid,
                linkToTitle = getLinkToTitle()
            )
        )
    }

    fun clearSearchFilter() {
        linkSearchFilterFlow.value = LinkSearchFilter()
    }

    /**
     * A soft delete: the entry stays in the list with both flags set, so saveAnnotationLinks can
     * remove the stored row. An unknown id does nothing.
     */
    fun deleteLink(id: String) {
        links.find { it.id == id }?.let {
            it.modified = true
            it.deleted = true
            linkRefreshFlow.refresh()
        }
    }

    /**
     * Returns an empty string when there is no annotation.
     */
    suspend fun getLinkToTitle(): String {
        return annotationId?.let { citationUtil.createAnnotationCitationText(it) } ?: ""
    }

    /**
     * Returns null when plain text was not requested or the paragraphs are blank; otherwise it
     * returns the paragraphs with HTML stripped.
     */
    private suspend fun getPlainContentText(linkItemId: ItemId, linkViewItem: LinkViewItem): String? {
        if (!includeContentPlainText) return null
        val linkContent = contentParagraphUtil.getParagraphs(
            itemId = linkItemId,
            subitemId = linkViewItem.subitemId,
            verseAids = linkViewItem.paragraphAidsCsv?.toList() ?: emptyList()
        )
        return if (linkContent.isNotBlank()) {
            linkContent.removeHtml()
        } else null
    }

    /**
     * Runs in appScope on the IO dispatcher rather than in viewModelScope, so the save is not
     * cancelled when the screen closes. In both modes the save finishes before NavigateUp is sent.
     * From an external app, NavigateUp is always followed by FinishContainer, and saving happens
     * only when there is an annotation and at least one modified link.
     */
    fun onDoneClick() {
        appScope.launch(ioDispatcher) {
            if (fromExternalApp) {
                if (annotationId == null) {
                    _eventChannel.sendAsync(Event.NavigateUp)
                } else if (links.none { it.modified }) {
                    _eventChannel.sendAsync(Event.NavigateUp)
                } else {
                    saveAnnotationLinks()
                    _eventChannel.sendAsync(Event.NavigateUp)
                }
                _eventChannel.sendAsync(Event.FinishContainer)
            } else {
                if (annotationId != null) {
                    if (links.any { it.modified }) {
                        saveAnnotationLinks()
                    }
                }
                _eventChannel.sendAsync(Event.NavigateUp)
            }
        }
    }

    /**
     * A known id edits that link in place and marks it modified; its stored locale is kept, and
     * the locale argument is ignored. An unknown id, such as the random one from showNavItem,
     * appends a new LinkViewItem, with the fields not passed here left at their constructor
     * defaults.
     */
    fun onLinkContentViewSaved(linkId: String, name: String?, locale: LocaleIso3, subitemId: SubitemId, paragraphAidsCsv: String?) {
        links.find { it.id == linkId }
            ?.let {
                it.name = name
                it.subitemId = subitemId
                it.paragraphAidsCsv = paragraphAidsCsv
                it.modified = true
                linkRefreshFlow.refresh()
            } ?: run {
            links.add(
                LinkViewItem(
                    name = name,
                    locale = locale,
                    subitemId = subitemId,
                    paragraphAidsCsv = paragraphAidsCsv
                )
            )
            linkRefreshFlow.refresh()
        }
    }

    /**
     * One-off messages to the UI, delivered through eventChannel.
     */
    sealed interface Event {

        data class ItemNotInstalled(val message: String) : Event

        /**
         * linkToTitle is the citation of the annotation, or empty when there is none.
         */
        data class ShowLinkContent(
            val linkId: String?,
            val locale: LocaleIso3,
            val itemId: ItemId,
            val subitemId: SubitemId,
            val subitemIds: List<String>? = null,
            val paragraphAid: ParagraphAid? = null,
            val linkToTitle: String
        ) : Event

        data object NavigateUp : Event

        data object FinishContainer : Event
    }

}
