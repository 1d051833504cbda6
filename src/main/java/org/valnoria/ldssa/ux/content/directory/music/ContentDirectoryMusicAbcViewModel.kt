/*
 * Backs an alphabetical list of songs inside one directory item. It reads the locale, item id,
 * browser mode and nav collection from the saved state. The filter text and the item's installed
 * state together drive a query, and the results come back as songs grouped by their first letter.
 * The image lookups run again each time the results change. The UI gets read-only flows plus
 * callbacks through uiState. A tap on a song opens the reader, returns the song with its locale to
 * the admin screen, or pops with its uri, depending on the browser mode.
 */
package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.getNavCollectionId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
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
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.search.BottomSheetUiData
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * downloadRepository has no val, so it is used only while the installed-state flow is built and is
 * not kept as a property.
 */
class ContentDirectoryMusicAbcViewModel(
    savedStateHandle: SavedStateHandle,
    val mediaManager: MediaManager,
    downloadRepository: DownloadRepository,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val settingsRepository: SettingsRepository,
    val analyticsUtil: AnalyticsUtil,
    val uriUtil: UriUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    val itemId: ItemId = savedStateHandle.requireItemId()
    /**
     * When no mode is saved, the screen acts as DEFAULT. The mode chooses both the extra MUSIC
     * filter in resultDataFlow and what a tap on an item does.
     */
    private val browserModeType: BrowserModeType = savedStateHandle.get<BrowserModeType>("browserModeType") ?: BrowserModeType.DEFAULT

    /**
     * With no nav collection in saved state, the query runs against the root collection.
     */
    private val navCollectionId: NavCollectionId = savedStateHandle.getNavCollectionId() ?: NavCollectionDao.ROOT_NAV_COLLECTION_ID

    /**
     * Starts as null, and the last uiState callback sets it back to null.
     */
    private val bottomSheetUiDataFlow = MutableStateFlow<BottomSheetUiData?>(null)
    private val listModeFlow = settingsRepository.listModeFlow
    /**
     * Starts at (0, 0) and changes only through the scroll callback in uiState.
     */
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * Starts empty, so the first query runs with no filter.
     */
    private val filterTextFlow = MutableStateFlow("")
    /**
     * combine re-runs the query with the current filter text each time this flow emits. A change
     * in download state therefore refreshes the list even when no one types.
     */
    private val itemInstalledFlow = downloadRepository.getItemInstalledFlow(itemId)

    /**
     * Waits 300 ms after the last keystroke, so typing "abc" quickly runs one query, not three.
     * transformLatest drops a query still running when newer text arrives. The initial "" also
     * goes through the delay before the first load. The songs are sorted by title and grouped by
     * their first letter.
     */
    private val resultDataFlow = filterTextFlow.debounce(300).combine(itemInstalledFlow) { filterText, _ -> filterText }.transformLatest { filterText ->
        emit(
            contentRepository.getContentDirectoryItems(itemId, navCollectionId, filterText.trim())
                .filter { it.type == ContentDirectoryItemType.ITEM }
                .filter { browserModeType != BrowserModeType.SACRAMENT_MEETING_MUSIC_SELECTION || it.subitemType == ContentDirectorySubitemType.MUSIC }
                .sortedBy { it.title.lowercase() }
                .groupBy { it.title.take(1).uppercase() }
        )
    }.stateInDefault(viewModelScope, emptyMap())

    /**
     * Starts in ABC order, and the toggle callback swaps it with 123 order.
     */
    private val screenTypeFlow = MutableStateFlow(ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC)

    /**
     * Fetched again on every result emission. mapLatest cancels a lookup still running when newer
     * results arrive.
     */
    private val imageAssetIdFlow: Flow<ImageAssetId?> = resultDataFlow.mapLatest { contentRepository.getItemImageAssetId(itemId) }
    private val imageRenditionsFlow: Flow<ImageRenditions?> = resultDataFlow.mapLatest { contentRepository.getItemImageRenditions(itemId) }

    /**
     * runBlocking holds the constructing thread until the lookup returns. If itemDao gives null,
     * the comparison is null == MUSIC, so isMusic is false.
     */
    private val isMusic: Boolean = runBlocking { catalogRepository.itemDao(locale)?.findItemContentType(itemId) == ContentType.MUSIC }

    /**
     * Until their flows emit, results read as an empty map and images as null.
     */
    val uiState = ContentDirectoryMusicUiState(
        bottomSheetUiDataFlow,
        listModeFlow.stateInDefault(viewModelScope, null),
        scrollPositionFlow.asStateFlow(),
        MutableStateFlow<Int?>(null),
        filterTextFlow.asStateFlow(),
        resultDataFlow,
        screenTypeFlow.asStateFlow(),
        imageAssetIdFlow.stateInDefault(viewModelScope, null),
        imageRenditionsFlow.stateInDefault(viewModelScope, null),
        itemInstalledFlow.stateInDefault(viewModelScope, emptyList()),
        isMusic,
        { filterText -> filterTextFlow.value = filterText },
        { scrollPosition -> scrollPositionFlow.value = scrollPosition },
        {
            // Each call flips the order: 123 becomes ABC and ABC becomes 123.
            when (screenTypeFlow.value) {
                ContentDirectoryMusicScreenType.MUSIC_ORDER_123 -> screenTypeFlow.value = ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC
                ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC -> screenTypeFlow.value = ContentDirectoryMusicScreenType.MUSIC_ORDER_123
            }
        },
        { viewModelScope.launch { playPublicationAudio(startShuffled = false) } },
        { viewModelScope.launch { playPublicationAudio(startShuffled = true) } },
        { item: ContentDirectoryItem ->
            when (browserModeType) {
                // An item opens its subitem in the reader.
                BrowserModeType.DEFAULT -> item.subitemId?.let { subitemId ->
                    navigate(ContentRoute.createRoute(locale = locale, itemId = itemId, initialSubitemId = subitemId))
                }

                // Launched in a coroutine because selectMusicItem suspends while it looks up the
                // locale.
                BrowserModeType.SACRAMENT_MEETING_MUSIC_SELECTION -> viewModelScope.launch { selectMusicItem(item) }

                // return the selected subitem to the previous screen
                else -> popBackStackWithResult(null, listOf(PopResultKeyValue(item.uri, "selectedSubitemUri")))
            }
        },
        { bottomSheetUiDataFlow.value = null },
    )

    /** Plays the audio of the directory's songs, from the first one or shuffled. */
    private suspend fun playPublicationAudio(startShuffled: Boolean) {
        // The voice type goes only to the analytics event, not to playback.
        val audioType = settingsRepository.getAudioMusicVoiceType()
        if (startShuffled) analyticsUtil.logPublicationShuffleButtonTapped(itemId, audioType) else analyticsUtil.logPublicationPlayButtonTapped(itemId, audioType)
        // The songs are taken from resultDataFlow at tap time. If no results have been emitted
        // yet, the list is empty. groupBy keeps the groups in the order they first appear, and the
        // list was sorted first, so flattening keeps title order. For example, "Abide", "amazing"
        // and "Be still" give {A: [Abide, amazing], B: [Be still]}, which plays as Abide, amazing,
        // Be still.
        mediaManager.playPublicationAudio(ArrayList(resultDataFlow.value.values.flatten()), locale, itemId, playWhenReady = true, startShuffled = startShuffled)
    }

    /** Returns the selected song to the sacrament meeting music admin screen. */
    private suspend fun selectMusicItem(item: ContentDirectoryItem) {
        // If no locale is found, the method returns without popping, so the screen stays open.
        val itemLocale = contentRepository.getLocale(itemId) ?: return
        // The admin screen reads the song's uri and its locale under these two keys.
        val results =
            listOf(
                PopResultKeyValue(item.uri, "selectedSubitemUri"),
                PopResultKeyValue(itemLocale, "selectedSubitemLocale"),
            )
        // Pops back to the admin route and hands it these results, rather than just returning to
        // the previous screen.
        popBackStackWithResult(SacramentMeetingMusicAdminRoute.routeDefinition, results)
    }
}
