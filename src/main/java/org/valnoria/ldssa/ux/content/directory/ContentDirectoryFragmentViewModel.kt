/*
 * Backs a content directory screen by reading its required arguments from SavedStateHandle,
 * loading the directory list for a filter text and turning taps into navigation events. Each value
 * set through setFilterText re-runs one of three repository queries, chosen by
 * contentDirectoryType. The rows are grouped under header rows and exposed as LiveData. Every
 * emitted list also records the screen's language through screensRepository.
 * isScreenHistoryItemEqual lets a history entry be matched against the item and nav collection
 * this model was opened with.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.navigation.screens.ScreenHistoryExtrasContentDirectory
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.firstLetterOrDigit
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import timber.log.Timber

class ContentDirectoryFragmentViewModel(
    private val gson: Gson,
    private val contentRepository: ContentRepository,
    internal val screensRepository: ScreensRepository,
    private val uriUtil: UriUtil,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ContentDirectoryFragmentViewModel.Event>() {

    /**
     * Every argument is required, so a missing key throws IllegalArgumentException while the
     * ViewModel is being built. Reading the value as Number and then calling toLong accepts both
     * Int and Long values.
     */
    internal val languageId: Long = savedStateHandle.get<Number>("languageId")?.toLong()
        ?: throw IllegalArgumentException("languageId cannot be null")
    internal val screenId: String = savedStateHandle.get<String>("screenId")
        ?: throw IllegalArgumentException("screenId cannot be null")
    private val collectionId: Long = savedStateHandle.get<Number>("collectionId")?.toLong()
        ?: throw IllegalArgumentException("Missing collectionId in intent")
    private val itemId: String = savedStateHandle.get<String>("itemId")
        ?: throw IllegalArgumentException("Missing itemId in intent")
    private val navCollectionId: Long = savedStateHandle.get<Number>("navCollectionId")?.toLong()
        ?: throw IllegalArgumentException("Missing navCollectionId in intent")
    private val navCollectionUri: String = savedStateHandle.get<String>("navCollectionUri")
        ?: throw IllegalArgumentException("Missing navCollectionUri in intent")
    /**
     * This is read once at construction, so contentDirectoryList always uses the same one of the
     * three loaders for the life of this ViewModel.
     */
    val contentDirectoryType: ContentDirectoryType =
        savedStateHandle.get<ContentDirectoryType>("contentDirectoryType")
            ?: throw IllegalArgumentException("Missing contentDirectoryType in intent")

    /**
     * ShowContent carries everything the screen needs to open the tapped entry. It is the only
     * event sent here.
     */
    sealed class Event {
        class ShowContent(
            val languageId: Long,
            val screenId: String,
            val collectionId: Long,
            val itemId: String,
            val subitemId: String,
            val scrollToParagraphAid: String
        ) : Event()
    }

    /**
     * Header rows carry a null item and a String header, while item rows carry the
     * ContentDirectoryItem. isMusicContentItem defaults to false, which only the DEFAULT loader
     * relies on.
     */
    data class ContentDirectoryResultData(
        val contentDirectoryList: List<ListItemWithHeader<ContentDirectoryItem, String>>,
        val containsCollation: Boolean,
        val isMusicContentItem: Boolean = false
    )

    /**
     * The flow starts as "", so the first observer gets the unfiltered list. A StateFlow skips a
     * value equal to the current one, so setting the same text twice does not query again.
     */
    private val contentListFilterText = MutableStateFlow("")

    /**
     * flatMapLatest cancels the query for the old filter when new text arrives, so a slow earlier
     * result cannot replace a newer one. asLiveData collects only while the LiveData has active
     * observers.
     */
    val contentDirectoryList: LiveData<ContentDirectoryResultData> =
        contentListFilterText
            .flatMapLatest { filterText ->
                when (contentDirectoryType) {
                    ContentDirectoryType.DEFAULT -> loadContentDirectoryItems(filterText)
                    ContentDirectoryType.MUSIC_ABC -> loadContentDirectoryItemsForMusicAbc(filterText)
                    ContentDirectoryType.MUSIC_123 -> loadContentDirectoryItemsForMusic123(filterText)
                }
            }
            .asLiveData()

    /**
     * The collation view is offered only when uriUtil reports the nav collection URI as
     * scriptures.
     */
    fun collationViewSupported() = uriUtil.isScriptures(navCollectionUri)

    internal fun loadContentDirectoryItems(filterText: String): Flow<ContentDirectoryResultData> =
        contentRepository.getContentDirectoryItemsFlow(
            itemId,
            navCollectionId,
            filterText
        ).map { list ->
            val dataList = mutableListOf<ListItemWithHeader<ContentDirectoryItem, String>>()
            // A header is added whenever sectionId differs from the previous row's, so rows must
            // come grouped by section. For sections A, A, B the list becomes header A, item, item,
            // header B, item. A section that appears in two separate runs would get two headers.
            var lastSectionId: NavSectionId? = null
            list.forEach {
                if (lastSectionId != it.sectionId) {
                    // A section without a title gets no header
                    it.sectionTitle?.let { sectionTitle ->
                        dataList.add(ListItemWithHeader<ContentDirectoryItem, String>(null, sectionTitle, 2))
                    }
                    lastSectionId = it.sectionId
                }
                dataList.add(ListItemWithHeader(item = it))
            }
            dataList
        }.map {
            // Header rows have a null item and never count. The flag is true if at least one row
            // belongs to a collation section.
            val containsCollation = it.any { it.item?.sectionIsCollation == true }
            // This runs on every emission, including each one caused by a filter change.
            screensRepository.updateLanguage(screenId, languageId)
            ContentDirectoryResultData(it, containsCollation)
        }

    internal fun loadContentDirectoryItemsForMusicAbc(filterText: String): Flow<ContentDirectoryResultData> =
        contentRepository.getContentDirectoryItemsForMusicAbcFlow(
            itemId,
            filterText
        ).map { list ->
            val dataList = mutableListOf<ListItemWithHeader<ContentDirectoryItem, String>>()
            // Here the grouping key is the first letter or digit of the subitem title. It is not
            // the section. A title with no such character adds no header but resets the key to
            // null, so the next titled row starts a new header.
            var lastFirstLetterOrDigit: String? = null
            list.forEach {
                val firstLetterOrDigit = it.subitemTitle.firstLetterOrDigit
                if (lastFirstLetterOrDigit != firstLetterOrDigit) {
                    // Header by the first letter or digit of the title
                    firstLetterOrDigit?.let { headerText ->
                        dataList.add(ListItemWithHeader<ContentDirectoryItem, String>(null, headerText, 2))
                    }
                    lastFirstLetterOrDigit = firstLetterOrDigit
                }
                dataList.add(ListItemWithHeader(item = it))
            }
            dataList
        }.map {
            screensRepository.updateLanguage(screenId, languageId)
            // Music lists never report collation and are always flagged as music content.
            ContentDirectoryResultData(it, false, true)
        }

    internal fun loadContentDirectoryItemsForMusic123(filterText: String): Flow<ContentDirectoryResultData> =
        contentRepository.getContentDirectoryItemsForMusic123Flow(
            itemId,
            filterText
        ).map { list ->
            val dataList = mutableListOf<ListItemWithHeader<ContentDirectoryItem, String>>()
            // The numeric music list is grouped by section like the default list. It skips the
            // collation check and is flagged as music.
            var lastSectionId: NavSectionId? = null
            list.forEach {
                if (lastSectionId != it.sectionId) {
                    // A section without a title gets no header
                    it.sectionTitle?.let { sectionTitle ->
                        dataList.add(ListItemWithHeader<ContentDirectoryItem, String>(null, sectionTitle, 2))
                    }
                    lastSectionId = it.sectionId
                }
                dataList.add(ListItemWithHeader(item = it))
            }
            dataList
        }.map {
            screensRepository.updateLanguage(screenId, languageId)
            ContentDirectoryResultData(it, false, true)
        }

    /**
     * Only entries whose source type is CONTENT_DIRECTORY can match, and both itemId and
     * navCollectionUri must be equal. collectionId and languageId are not compared.
     */
    fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        // Origin comparison
        if (screenHistoryItem.sourceType == ScreenSourceType.CONTENT_DIRECTORY) {
            val extras = screenHistoryItem.getExtras(gson, ScreenHistoryExtrasContentDirectory::class.java)
            // Compare navCollection Uri and itemId
            return extras.itemId == itemId &&
                navCollectionUri == extras.navCollectionUri
        }
        return false
    }

    /**
     * The coroutine runs in viewModelScope and is cancelled when the ViewModel is cleared. The
     * returned Job lets callers wait for it.
     */
    fun onContentDirectoryItemClicked(contentDirectoryItem: ContentDirectoryItem): Job =
        viewModelScope.launch {
            val navItemId = contentDirectoryItem.id

            // get actual subitemId that can be used to navigate to the Content
            val subitemId = contentRepository.getSubitemIdByNavId(itemId, navItemId)

            // When a navigation entry has no matching subitem, the tap is logged and ignored, and
            // no event is sent.
            if (subitemId == null) {
                Timber.e("Cannot find subItemId for itemId: $itemId  navItemId: $navItemId")
                return@launch
            }

            // When no paragraph aid can be derived from the entry's URI, an empty string is sent
            // instead of null.
            val scrollToParagraphAid = uriUtil.getScrollToParagraphAidFromUri(ItemId(itemId), SubitemId(subitemId), contentDirectoryItem.uri)?.value.orEmpty()

            sendEvent(
                Event.ShowContent(
                    languageId,
                    screenId,
                    collectionId,
                    itemId,
                    subitemId,
                    scrollToParagraphAid
                )
            )
        }

    /**
     * Assigning the value triggers a new query through flatMapLatest in contentDirectoryList.
     */
    fun setFilterText(filterText: String) {
        contentListFilterText.value = filterText
    }
}
