package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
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
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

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
    val browserModeType: BrowserModeType = savedStateHandle["browserModeType"] ?: BrowserModeType.DEFAULT

    private val scrollSection: Int = savedStateHandle["scrollSection"] ?: 0

    private val bottomSheetUiDataFlow: MutableStateFlow<ContentDirectoryMenuItemBottomSheetUiData?> =
        MutableStateFlow(null)

    // FOR RESTORING THE LAST SCROLL POSITION OF THIS PAGE
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * An empty filter runs the query unfiltered.
     */
    private val filterTextFlow = MutableStateFlow("")
    private val itemInstalledFlow = downloadRepository.getItemInstalledFlow(itemId = itemId)
    /**
     * The 300 ms debounce collapses a burst of keystrokes into one query, and flatMapLatest
     * cancels a query still running when a newer filter arrives.
     */
    private val resultDataFlow = filterTextFlow
        .debounce(300L)
        .flatMapLatest {
            // Trimming makes "  hymn " and "hymn" run the same query.
            val filterText = it.trim()
            contentRepository.filteredItems(
                itemId = itemId,
                filterText = filterText,
                showImages = false,
                showVideos = false,
                showAudios = false,
            ).map { list: List<ContentDirectoryItem> ->
                if (browserModeType == BrowserModeType.SACRAMENT_MEETING_MUSIC_SELECTION) {
                    // In sacrament meeting selection only music subitems are listed, so sections
                    // holding no music drop out of the map entirely.
                    list.filter { it.subitemType == ContentDirectorySubitemType.MUSIC }.groupBy { it.sectionId.value }
                } else {
                    // groupBy keeps sections in the order their first item appears in the list.
                    list.groupBy { it.sectionId.value }
                }
            }
        }

    private val screenTypeFlow: MutableStateFlow<ContentDirectoryMusicScreenType> = MutableStateFlow(ContentDirectoryMusicScreenType.MUSIC_ORDER_123)

    /**
     * Server type, image asset id and image renditions are looked up again each time the filtered
     * results change.
     */
    val uiState: ContentDirectoryMusicUiState = ContentDirectoryMusicUiState(
        showBottomSheet = bottomSheetUiDataFlow,

        listMode = settingsRepository.getListModeFlow().stateInDefault(viewModelScope, null),
        initialScrollPosition = scrollPositionFlow.asStateFlow(),
        serverType = resultDataFlow
            .mapLatest { contentRepository.ldsOrgServerTypeSelected(itemId).toServerType() }
            .stateInDefault(viewModelScope, null),
        filterTextFlow = filterTextFlow.asStateFlow(),
        resultData = resultDataFlow.stateInDefault(viewModelScope, mapOf()),
        screenTypeFlow = screenTypeFlow.asStateFlow(),
        imageAssetId = resultDataFlow.mapLatest { contentRepository.getItemImageAssetId(itemId) }
            .stateInDefault(viewModelScope, null),
        imageManifest = resultDataFlow.mapLatest { contentRepository.getItemImageRenditions(itemId) }
            .stateInDefault(viewModelScope, null),
        installed = itemInstalledFlow.stateInDefault(viewModelScope, false),
        isMusic = runBlocking { catalogRepository.itemDao(locale)?.findItemContentType(itemId) } == ContentType.MUSIC,

        onFilterChange = { newFilterText -> filterTextFlow.value = newFilterText },

        onScrollPositionChange = { newScrollPosition -> scrollPositionFlow.value = newScrollPosition },

        swapScreenType = {
            screenTypeFlow.value =
                if (screenTypeFlow.value == ContentDirectoryMusicScreenType.MUSIC_ORDER_123) ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC
                else if (screenTypeFlow.value == ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC) ContentDirectoryMusicScreenType.MUSIC_ORDER_123
                else screenTypeFlow.value
        },

        decreaseFontSize = {
            viewModelScope.launch {
                animatedScale(
                    isIncrease = false,
                    settingsRepository = settingsRepository,
                    analyticsUtil = analyticsUtil,
                )
            }
        },

        increaseFontSize = {
            viewModelScope.launch {
                animatedScale(
                    isIncrease = true,
                    settingsRepository = settingsRepository,
                    analyticsUtil = analyticsUtil,
                )
            }
        },

        navigateToId = { item ->
            // branches follow the declaration order of BrowserModeType
            when (browserModeType.ordinal) {
                // Dispatch uses enum ordinals, so reordering or inserting constants in
                // BrowserModeType or the item type enum silently changes which action runs.
                0 ->
                    when (item.type.ordinal) {
                        // Opens the chosen nav collection as a new directory page under the same
                        // locale and item.
                        1 -> navigate(
                            ContentDirectoryRoute.createRoute(locale, itemId, NavCollectionId(item.id))
                        )

                        // The tip is logged in a coroutine so the click handler does not wait on
                        // it.
                        2 -> {
                            viewModelScope.launch {
                                logTipViewed(tipType = TipType.INFO, item = item)
                            }
                        }

                        else -> {}
                    }

                // return the selected subitem uri to the caller
                1 ->
                    popBackStackWithResult(null, listOf(PopResultKeyValue(item.uri, "selectedSubitemUri")))

                2 -> {
                    viewModelScope.launch {
                        printPdf(
                            analyticsUtil = analyticsUtil,
                            item = item,
                            uriUtil = uriUtil,
                            mediaManager = mediaManager,
                        )
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        },

        onDismiss = { bottomSheetUiDataFlow.value = null },
    )
}
