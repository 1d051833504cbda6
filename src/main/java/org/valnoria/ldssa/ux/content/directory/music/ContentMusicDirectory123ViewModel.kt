/*
 * Backs a music directory screen shown in "123" order, with route arguments (locale, item id,
 * browser mode, requested scroll section) read once from SavedStateHandle. Filter text goes
 * through a debounce into a repository alphabet query. The resulting section map drives both the
 * alphabet shown on screen and the index to scroll to. Everything is bundled with setters and
 * callbacks into ContentMusicDirectoryUiState. Item clicks branch on the browser mode: they
 * navigate deeper, open content, or pop the back stack with the item's URI as a result.
 */
package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryScreenType
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class ContentMusicDirectory123ViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    settingsRepository: SettingsRepository,
    private val uriUtil: UriUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val locale = savedStateHandle.requireLocale("locale")
    private val itemId = savedStateHandle.requireItemId()
    /**
     * When no mode is passed in the route, the screen behaves as a normal browser rather than a
     * picker.
     */
    private val browserModeType: BrowserModeType = savedStateHandle.get<BrowserModeType>("browserModeType")
        ?: BrowserModeType.DEFAULT
    /**
     * The scroll section is 1-based, so 0 means no scroll target is requested.
     */
    private val scrollSection: Int = savedStateHandle.get<Int>("scrollSection") ?: 0

    private val listModeFlow = settingsRepository.getListModeFlow().stateInDefault(
        initialValue = null,
        scope = viewModelScope,
    )
    private val scrollPositionFlow: MutableStateFlow<ScrollPosition> = MutableStateFlow(
        value = ScrollPosition(0, 0),
    )

    private val filterTextFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Debouncing by 300 ms means a query runs only after typing pauses. transformLatest cancels
     * collection of the previous filter's flow when a newer filter arrives, so results from a
     * stale filter stop being emitted. The regex of leading characters is passed to the repository
     * along with the filter.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private val alphabet = filterTextFlow
        .debounce(timeoutMillis = 300)
        .transformLatest { filter ->
            contentRepository.getContentAlphabetFlow(
                itemId = itemId,
                filter = filter,
                ignoreLeadingChars = "[♭♯♪.(]".toRegex(),
            )
                .collect { value -> emit(value) }
        }
        .stateInDefault(
            initialValue = emptyMap(),
            scope = viewModelScope,
        )

    private val screenTypeFlow: MutableStateFlow<ContentDirectoryScreenType> = MutableStateFlow(
        ContentDirectoryScreenType.ORDER_123
    )

    // Sections before the requested one are counted with their items plus one row per section
    @OptIn(ExperimentalCoroutinesApi::class)
    private val scrollToItemIndexFlow: StateFlow<Int?> = alphabet.mapLatest { indexMap ->
        if (scrollSection > 0 && scrollSection <= indexMap.size) {
            // Example: scrollSection 3 with sections holding 4 and 2 items gives section 2, so
            // index starts at 2 and ends at 2 + 4 + 2 = 8.
            val section = scrollSection - 1
            var index = section
            // Section order comes from the map's iteration order, so the result is only meaningful
            // if the repository returns sections in display order.
            val itemIds = indexMap.keys.toList()
            (0..<section).forEach { i ->
                val itemId = itemIds[i]
                // A section with no item list adds nothing beyond its own row.
                index += indexMap[itemId]?.size ?: 0
            }
            index
        } else {
            // Null when scrollSection is 0 or above the number of sections in the current
            // alphabet, so no scroll is requested.
            null
        }
    }
        .stateInDefault(
            initialValue = null,
            scope = viewModelScope,
        )

    /**
     * The setters write straight into the mutable flows. For filter text, the new value then
     * reaches the alphabet only after the debounce.
     */
    val uiState = ContentMusicDirectoryUiState(
        listModeFlow = listModeFlow,
        scrollPositionFlow = scrollPositionFlow,
        scrollToItemIndexFlow = scrollToItemIndexFlow,

        filterTextFlow = filterTextFlow,
        alphabet = alphabet,
        screenTypeFlow = screenTypeFlow,
        setFilter = { filterTextFlow.value = it },
        setScrollPosition = { scrollPositionFlow.value = it },

        loadItems = ::loadContentDirectoryItemsForMusic123,
        onItemClicked = { item ->
            when (browserModeType) {
                // Routing uses the enum's ordinal position, not its named constant. Reordering the
                // item type enum would therefore silently change which branch runs.
                BrowserModeType.DEFAULT -> when (item.type.ordinal) {
                    // opens the nested directory
                    1 -> navigate(ContentDirectoryRoute.createRoute(locale = locale, fromParentItemId = itemId, navItemId = item.id), false)
                    // opens the content item
                    2 -> onContentMusicDirectoryItemClicked(item)
                    else -> Unit
                }

                BrowserModeType.SELECT -> {
                    // A null route pops just the current screen, handing the item URI back under
                    // the "returnResultUri" key.
                    popBackStackWithResult(null, listOf(PopResultKeyValue(item.uri, "returnResultUri")))
                }

                BrowserModeType.ADD_TO_MUSIC_LIST -> {
                    viewModelScope.launch {
                        // If the item's locale cannot be resolved, the click does nothing and no
                        // result is returned.
                        val localeIso = contentRepository.getLocale(itemId)?.value ?: return@launch
                        popBackStackWithResult(
                            SacramentMeetingMusicAdminRoute.routeDefinition,
                            listOf(
                                PopResultKeyValue(item.uri, "returnResultUri"),
                                PopResultKeyValue(localeIso, "returnResultLocale"),
                            ),
                        )
                    }
                }

                else -> Unit
            }
        },
    )

    /**
     * A null list from the repository is turned into an empty list, so the screen always receives
     * a list.
     */
    private fun loadContentDirectoryItemsForMusic123(navItemId: Long): Flow<List<ContentDirectoryItem>> =
        contentRepository.getContentDirectoryItemsFlow(itemId = itemId, navItemId = navItemId)
            .map { items -> items.orEmpty() }

    /**
     * Opening content needs a subitem id that is looked up asynchronously, so navigation happens
     * inside a coroutine after the lookup finishes.
     */
    private fun onContentMusicDirectoryItemClicked(contentDirectoryItem: ContentDirectoryItem) {
        viewModelScope.launch {
            val navItemId = contentDirectoryItem.id
            val subitemId = contentRepository.getSubitemIdByNavId(itemId = itemId, navItemId = navItemId)
            // Without a subitem there is no content route to build, so the failure is only logged
            // and the click is dropped.
            if (subitemId == null) {
                Logger.e { "Cannot find subItemId for itemId: $itemId  navItemId: $navItemId" }
                return@launch
            }
            // The paragraph to scroll to is derived from the directory item's URI for the resolved
            // subitem.
            val scrollToParagraphAid = uriUtil.getScrollToParagraphAidFromUri(itemId = itemId, subitemId = subitemId, uriString = contentDirectoryItem.uri)
            navigate(ContentRoute.createRoute(locale = locale, itemId = itemId, subitemId = subitemId, scrollToParagraphAid = scrollToParagraphAid), false)
        }
    }
}
