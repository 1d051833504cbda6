/*
 * Backs a music directory screen: it reads the item, locale, browse mode, nav collection and
 * requested section from saved state, then queries the directory items for the current filter
 * text. The query reruns when the filter settles or the item's install state changes, and its
 * grouped-by-section result feeds the list, the scroll target, the image lookups and audio
 * playback. All of this reaches the screen through one uiState object, together with callbacks
 * that write back into the private flows. How a tapped row is handled depends on the browse mode:
 * it opens a route, returns a song to the sacrament meeting admin screen, or pops with the row's
 * uri.
 */
package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.getNavCollectionId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectorySubitemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.ContentDirectoryMusicScreenType
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.search.BottomSheetUiData
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * Navigation is delegated to ViewModelNavImpl, which supplies navigate and popBackStackWithResult
 * below; because analyticsUtil is nullable, playback still runs without logging when it is absent.
 */
@HiltViewModel
class ContentDirectoryMusic123ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mediaManager: MediaManager,
    downloadRepository: DownloadRepository,
    private val catalogRepository: CatalogRepository,
    internal val contentRepository: ContentRepository,
    private val settingsRepository: SettingsRepository,
    private val analyticsUtil: AnalyticsUtil?,
    private val uriUtil: UriUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val locale: LocaleIso3 = savedStateHandle.requireLocale()
    val itemId: ItemId = savedStateHandle.requireItemId()
    /**
     * The browse mode is read once and drives two things: the MUSIC-only filter in the query and
     * the branch taken on a row click.
     */
    val browserModeType: BrowserModeType = savedStateHandle["browserModeType"] ?: BrowserModeType.DEFAULT

    /**
     * Without a collection id in saved state, the query covers the root collection of the item.
     */
    private val navCollectionId: NavCollectionId = savedStateHandle.getNavCollectionId() ?: NavCollectionDao.ROOT_NAV_COLLECTION_ID

    /**
     * Zero, the default, means no section was requested, so the scroll-index flow emits null.
     */
    private val scrollSection: Int = savedStateHandle["scrollSection"] ?: 0

    private val bottomSheetUiDataFlow: MutableStateFlow<BottomSheetUiData?> =
        MutableStateFlow(null)

    // FOR RESTORING THE LAST SCROLL POSITION OF THIS PAGE
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * Holds the text exactly as typed; trimming happens only inside the query, so spaces stay in
     * the text field.
     */
    private val filterTextFlow = MutableStateFlow("")
    /**
     * Joined into the query only as a trigger, with its value dropped, so a download or install
     * change reruns the query with the same filter.
     */
    private val itemInstalledFlow = downloadRepository.getItemInstalledFlow(itemId = itemId)
    /**
     * The 300 ms debounce collapses a burst of keystrokes into one query, and mapLatest cancels a
     * query still running when a newer filter arrives.
     */
    private val resultDataFlow = filterTextFlow
        .debounce(300L)
        .combine(itemInstalledFlow) { filterText, _ -> filterText }
        .mapLatest {
            // For example, a filter of "  12 " is queried as "12".
            val filterText = it.trim()
            contentRepository.getContentDirectoryItems(itemId, navCollectionId, filterText).let { list: List<ContentDirectoryItem> ->
                if (browserModeType == BrowserModeType.SACRAMENT_MEETING_MUSIC_SELECTION) {
                    // groupBy keeps sections in the order they first appear, which the scroll
                    // index depends on; items in sections 1, 1, 2 give {"1": [a, b], "2": [c]},
                    // and a section with no MUSIC subitems drops out entirely.
                    list.filter { it.subitemType == ContentDirectorySubitemType.MUSIC }.groupBy { it.sectionId.value.toString() }
                } else {
                    list.groupBy { it.sectionId.value.toString() }
                }
            }
        }
        .stateInDefault(viewModelScope, mapOf())

    /**
     * The screen always opens on the number ordering, whatever was shown last time.
     */
    private val screenTypeFlow: MutableStateFlow<ContentDirectoryMusicScreenType> = MutableStateFlow(ContentDirectoryMusicScreenType.MUSIC_ORDER_123)

    /**
     * Image asset id and image renditions are looked up again each time the filtered results
     * change.
     */
    val uiState: ContentDirectoryMusicUiState = ContentDirectoryMusicUiState(
        bottomSheetUiDataFlow,
        settingsRepository.listModeFlow.stateInDefault(viewModelScope, null),
        scrollPositionFlow.asStateFlow(),
        // The requested section (1-based) is the index of its first item: the items of the
        // sections before it. Null when no section is requested or it is out of range.
        resultDataFlow.map { sections ->
            if (scrollSection > 0 && scrollSection <= sections.size) sections.values.take(scrollSection - 1).sumOf { it.size } else null
        }.stateInDefault(viewModelScope, null),
        filterTextFlow.asStateFlow(),
        resultDataFlow,
        screenTypeFlow.asStateFlow(),
        resultDataFlow.mapLatest { contentRepository.getItemImageAssetId(itemId) }
            .stateInDefault(viewModelScope, null),
        resultDataFlow.mapLatest { contentRepository.getItemImageRenditions(itemId) }
            .stateInDefault(viewModelScope, null),
        itemInstalledFlow.stateInDefault(viewModelScope, emptyList()),
        runBlocking { catalogRepository.itemDao(locale)?.findItemContentType(itemId) } == ContentType.MUSIC,

        { newFilterText -> filterTextFlow.value = newFilterText },

        { newScrollPosition -> scrollPositionFlow.value = newScrollPosition },

        // The keyboard button swaps between the number and the letter keyboard.
        {
            // The toggle reads and writes the same value, so each press flips between the two
            // orderings.
            screenTypeFlow.value =
                if (screenTypeFlow.value == ContentDirectoryMusicScreenType.MUSIC_ORDER_123) ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC
                else ContentDirectoryMusicScreenType.MUSIC_ORDER_123
        },

        { viewModelScope.launch { playPublicationAudio(startShuffled = false) } },

        { viewModelScope.launch { playPublicationAudio(startShuffled = true) } },

        { item ->
            when (browserModeType) {
                // In this mode only COLLECTION and ITEM rows react; every other row type does
                // nothing.
                BrowserModeType.DEFAULT ->
                    when (item.type) {
                        // A collection opens the same directory screen for the same item, scoped
                        // to that collection's id.
                        ContentDirectoryItemType.COLLECTION -> navigate(
                            NavRoute(ContentDirectoryRoute.createRoute(locale, itemId, NavCollectionId(item.id)))
                        )

                        // A row with a null subitemId is silently ignored.
                        ContentDirectoryItemType.ITEM -> item.subitemId?.let { subitemId ->
                            navigate(ContentRoute.createRoute(locale = locale, itemId = itemId, initialSubitemId = subitemId))
                        }

                        else -> {}
                    }

                // This runs in a coroutine because selectMusicItem suspends to look up the locale.
                BrowserModeType.SACRAMENT_MEETING_MUSIC_SELECTION -> viewModelScope.launch { selectMusicItem(item) }

                // return the selected subitem uri to the caller
                else ->
                    popBackStackWithResult(null, listOf(PopResultKeyValue(item.uri, "selectedSubitemUri")))
            }
        },

        { bottomSheetUiDataFlow.value = null },
    )

    /** Plays the audio of the directory's songs, from the first one or shuffled. */
    private suspend fun playPublicationAudio(startShuffled: Boolean) {
        // The voice type is read fresh on each tap but only goes into the analytics event.
        val audioType = settingsRepository.getAudioMusicVoiceType()
        if (startShuffled) analyticsUtil?.logPublicationShuffleButtonTapped(itemId, audioType) else analyticsUtil?.logPublicationPlayButtonTapped(itemId, audioType)
        // Plays what the list currently shows: the current query result with every section
        // flattened in map order, so an active filter limits playback to the matching songs.
        mediaManager.playPublicationAudio(ArrayList(resultDataFlow.value.values.flatten()), locale, itemId, playWhenReady = true, startShuffled = startShuffled)
    }

    /** Returns the selected song to the sacrament meeting music admin screen. */
    private suspend fun selectMusicItem(item: ContentDirectoryItem) {
        // If the item has no locale, nothing is returned and the screen stays open.
        val itemLocale = contentRepository.getLocale(itemId) ?: return
        val results =
            listOf(
                PopResultKeyValue(item.uri, "selectedSubitemUri"),
                PopResultKeyValue(itemLocale, "selectedSubitemLocale"),
            )
        // Pops back to the admin route, not just one step, and hands it the song's uri and locale
        // under these two keys.
        popBackStackWithResult(SacramentMeetingMusicAdminRoute.routeDefinition, results)
    }
}
