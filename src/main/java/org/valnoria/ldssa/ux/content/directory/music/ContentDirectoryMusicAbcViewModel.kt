package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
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

/**
 * Backs the music directory screen for one item. The item and locale come from the navigation
 * arguments, and it can toggle between ABC and 123 ordering.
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
     * With no browserModeType argument, subitem clicks behave as normal browsing.
     */
    private val browserModeType: BrowserModeType = savedStateHandle.get<BrowserModeType>("browserModeType") ?: BrowserModeType.DEFAULT

    private val bottomSheetUiDataFlow = MutableStateFlow<BottomSheetUiData?>(null)
    private val listModeFlow = settingsRepository.getListModeFlow()
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    private val filterTextFlow = MutableStateFlow("")
    private val itemInstalledFlow = downloadRepository.getItemInstalledFlow(itemId)

    /**
     * Waits 300 ms after the last keystroke, so typing "abc" quickly runs one query, not three.
     * transformLatest drops a query still running when newer text arrives. The initial "" also
     * goes through the delay before the first load.
     */
    private val resultDataFlow = filterTextFlow.debounce(300).transformLatest { filterText ->
        emit(contentRepository.getSubitemData(locale, itemId, filterText))
    }

    private val screenTypeFlow = MutableStateFlow(ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC)

    /**
     * Re-reads the item image every time results change. mapLatest cancels a lookup that is still
     * pending.
     */
    private val imageAssetIdFlow: Flow<ImageAssetId?> = resultDataFlow.mapLatest { contentRepository.getItemImageAssetId(itemId) }
    private val imageRenditionsFlow: Flow<ImageRenditions?> = resultDataFlow.mapLatest { contentRepository.getItemImageRenditions(itemId) }

    /**
     * Blocks construction until the content type is read. If itemDao returns null, the result is
     * false.
     */
    private val isMusic: Boolean = runBlocking { catalogRepository.itemDao(locale)?.findItemContentType(itemId) == ContentType.MUSIC }

    /**
     * Until their flows emit, results read as an empty map, images as null and installed as true.
     */
    val uiState = ContentDirectoryMusicUiState(
        bottomSheetUiDataFlow = bottomSheetUiDataFlow,
        listModeState = listModeFlow.stateInDefault(viewModelScope, null),
        scrollPositionState = scrollPositionFlow.asStateFlow(),
        bottomSheetUiDataState = MutableStateFlow<BottomSheetUiData?>(null),
        filterTextState = filterTextFlow.asStateFlow(),
        resultDataState = resultDataFlow.stateInDefault(viewModelScope, emptyMap()),
        screenTypeState = screenTypeFlow.asStateFlow(),
        imageAssetIdState = imageAssetIdFlow.stateInDefault(viewModelScope, null),
        imageRenditionsState = imageRenditionsFlow.stateInDefault(viewModelScope, null),
        itemInstalledState = itemInstalledFlow.stateInDefault(viewModelScope, true),
        isMusic = isMusic,
        setFilterText = { filterText -> filterTextFlow.value = filterText },
        onScrollPositionChange = { scrollPosition -> scrollPositionFlow.value = scrollPosition },
        toggleScreenType = {
            when (screenTypeFlow.value) {
                // Only two orders exist, so each toggle flips to the other.
                ContentDirectoryMusicScreenType.MUSIC_ORDER_123 -> screenTypeFlow.value = ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC
                ContentDirectoryMusicScreenType.MUSIC_ORDER_ABC -> screenTypeFlow.value = ContentDirectoryMusicScreenType.MUSIC_ORDER_123
            }
        },
        onAppearanceClick = {
            viewModelScope.launch {
                settingsRepository.setShowAppearanceActions(false)
            }
        },
        onNavCollectionClick = {
            viewModelScope.launch {
                settingsRepository.setShowAppearanceActions(true)
            }
        },
        onSubitemClick = { item: ContentDirectoryItem ->
            when (item.type) {
                // A nav subitem opens another directory for the same item, scoped to that
                // collection id.
                ContentDirectorySubitemType.NAV -> {
                    navigate(ContentDirectoryRoute.createRoute(locale, itemId, NavCollectionId(item.id)))
                }

                ContentDirectorySubitemType.ITEM -> {
                    when (browserModeType) {
                        BrowserModeType.DEFAULT -> {
                            viewModelScope.launch {
                                analyticsUtil.logTipViewed(item, this@ContentDirectoryMusicAbcViewModel)
                            }
                        }

                        BrowserModeType.SHARE -> {
                            // return the selected subitem to the previous screen
                            popBackStackWithResult(null, listOf(PopResultKeyValue(item.uri, "selectedSubitemUri")))
                        }

                        BrowserModeType.PRINT -> viewModelScope.launch {
                            printPdf(item)
                        }
                    }

                    // Runs for every item click in every browser mode, after the mode-specific
                    // action has started.
                    viewModelScope.launch {
                        analyticsUtil.logTipViewed(item, this@ContentDirectoryMusicAbcViewModel)
                    }
                }

                else -> {}
            }
        },
        resetNavigate = { bottomSheetUiDataFlow.value = null },
    )
}
