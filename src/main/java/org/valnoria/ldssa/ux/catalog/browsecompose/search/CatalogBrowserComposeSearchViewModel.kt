package org.valnoria.ldssa.ux.catalog.browsecompose.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.prefs.model.BrowserItemType
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.getPlaylistId
import org.valnoria.ldssa.ext.requireNavRouteDefinition
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.ldssa.ext.requireCollectionId

@HiltViewModel
class CatalogBrowserComposeSearchViewModel @Inject constructor(
    internal val catalogRepository: CatalogRepository,
    downloadCatalogRepository: DownloadCatalogRepository,
    historyRepository: HistoryRepository,
    private val languageRepository: LanguageRepository,
    internal val playlistRepository: PlaylistRepository,
    private val searchUtil: SearchUtil,
    internal val mediaManager: MediaManager,
    private val mediaRepository: MediaRepository,
    internal val settingsRepository: SettingsRepository,
    internal val contentRepository: ContentRepository,
    private val getMediaItemFromAudioPlaylistItemUseCase: GetMediaItemFromAudioPlaylistItemUseCase,
    internal val getAudioPlaylistItemUseCase: GetAudioPlaylistItemUseCase,
    internal val playlistUtil: PlaylistUtil,
    internal val uriUtil: UriUtil,
    internal val remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Without a saved mode, the browser selects whole catalog items.
     */
    internal val browserModeType: CatalogBrowserModeType =
        savedStateHandle["browserModeType"] ?: CatalogBrowserModeType.CATALOG_ITEM_SELECTION

    internal val playlistId: PlaylistId? = savedStateHandle.getPlaylistId()
    internal val returnNavRouteDefinition: NavRouteDefinition = savedStateHandle.requireNavRouteDefinition()

    internal val dialogUiStateFlow = MutableStateFlow<DownloadDialogUiState?>(null)
    internal val resultFlow = MutableEventStateFlow<String?>(null)
    internal val filterTextFlow = MutableStateFlow("")
    internal val browserSearchModeFlow = MutableStateFlow(BrowserSearchMode.RECENT)

    internal val audioTypesBottomSheetFlow = MutableStateFlow<PlaylistAudioTypesBottomSheetUiState?>(null)
    internal val selectedAudioTypesFlow: MutableStateFlow<List<AudioPlaybackVoiceType>> = MutableStateFlow(emptyList())
    /**
     * Without a playlist this is a fixed empty list, so playlist suggestions are empty and no
     * search result is hidden.
     */
    internal val playlistSubitemIdsFlow: Flow<List<PlaylistItemSubitemIdAudioType>> = playlistId?.let { playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(it).map { playlistItems -> playlistItems.map { PlaylistItemSubitemIdAudioType(it.subitemId, it.audioType) } } } ?: MutableStateFlow(emptyList())

    internal val localeFlow = MutableStateFlow<LocaleIso3>(savedStateHandle.requireLocale("locale"))
    internal val collectionIdFlow = MutableStateFlow(savedStateHandle.requireCollectionId())
    private val historyItemsFlow = historyRepository.getItemsFlow().map { it.map { it.toHistoryDisplayItem() } }

    /**
     * The locale being browsed is left out of the list of downloaded catalogs offered for
     * switching.
     */
    private val localeCatalogsFlow = combine(localeFlow, downloadCatalogRepository.getDownloadedCatalogLocalesFlow()) { locale, localeCatalogs ->
        localeCatalogs
            .filter { localeCatalog -> localeCatalog.catalog.locale != locale }
            .toList()
    }

    /**
     * A search runs only after the text has been unchanged for 300 ms. A locale change reruns it
     * at once with the last debounced text. The first result arrives after the initial empty text
     * passes the debounce.
     */
    private val filteredLocaleFlow = combine(
        localeFlow,
        filterTextFlow
            .debounce(300)
    ) { _, filterText ->
        loadItems(filterText)
    }

    /**
     * mapLatest cancels an unfinished load when the locale changes. Only locale changes rebuild
     * the list, because collectionIdFlow is read just when loadBrowserItems runs.
     */
    private val localeLatestFlow = localeFlow.mapLatest {
        loadBrowserItems()
    }

    /**
     * For each playlist entry this keeps its history record (entries never opened drop out) and
     * sorts newest first. groupBy keeps first-seen key order, so collections are ordered by their
     * most recent item and items stay newest-first within each. Example: A1 at t3, B1 at t2, A2 at
     * t1 gives A1, A2, B1. A subitem added with two audio types appears twice.
     */
    private val playlistSuggestionsFlow = combine(playlistSubitemIdsFlow, historyItemsFlow) { playlistSubitemIds, recentHistoryItems ->
        playlistSubitemIds.asSequence()
            .mapNotNull { playlistSubitemId -> recentHistoryItems.firstOrNull { it.subitemId == playlistSubitemId.subitemId } }
            .sortedByDescending { it.modifiedInstant }
            .groupBy { it.collectionIdUnsafe }.values
            .flatten()
            .toList()
    }

    /**
     * Search results whose subitem is already in the playlist are hidden, whatever its audio type.
     * ContentItem results never pass the filter.
     */
    private val subitemSuggestionsFlow = combine(playlistSubitemIdsFlow, filteredLocaleFlow) { playlistSubitemIds, searchItems ->
        searchItems
            .filterIsInstance<CatalogBrowserComposeSearchAllUiModel.Goto>()
            .filter { goto -> playlistSubitemIds.none { it.subitemId == goto.suggestion.subitemId } }
    }

    /**
     * Every derived state starts as an empty list until its flow first emits.
     */
    val uiState = CatalogBrowserComposeSearchUiState(
        downloadDialogUiStateFlow = dialogUiStateFlow,
        browserModeType = browserModeType,
        localeCatalogsState = localeCatalogsFlow.stateInDefault(viewModelScope, emptyList()),
        filterTextState = filterTextFlow.asStateFlow(),
        browserSearchModeState = browserSearchModeFlow.asStateFlow(),
        historyState = historyItemsFlow.stateInDefault(viewModelScope, emptyList()),
        playlistSuggestionsState = playlistSuggestionsFlow.stateInDefault(viewModelScope, emptyList()),
        audioTypesBottomSheetUiState = audioTypesBottomSheetFlow.asStateFlow(),
        filteredLocaleState = filteredLocaleFlow.stateInDefault(viewModelScope, emptyList()),
        subitemSuggestionsState = subitemSuggestionsFlow.stateInDefault(viewModelScope, emptyList()),
        latestItemsState = localeLatestFlow.stateInDefault(viewModelScope, emptyList()),
        resultFlow = resultFlow,
        onCancelDownload = {
            dialogUiStateFlow.value = null
        },
        onAllowCellularDownload = {
            viewModelScope.launch {
                // If the dialog was dismissed meanwhile, it stays dismissed instead of a new one
                // being created.
                dialogUiStateFlow.value = dialogUiStateFlow.value?.copy(isCellularDownload = true) ?: return@launch
            }
        },
        onFilterTextChange = { filterTextFlow.value = it },
        onBrowserSearchModeChange = { browserSearchModeFlow.value = it },
        onLocaleClick = { localeFlow.value = it },
        onClearFilterClick = {
            filterTextFlow.value = ""
            browserSearchModeFlow.value = BrowserSearchMode.RECENT
        },
        onAudioTypesClick = { localeIso3, itemId, subitemId, subitemTitle ->
            viewModelScope.launch {
                onAudioTypesClick(playlistId, localeIso3, itemId, subitemId, subitemTitle)
            }
        },
        onAudioTypesBottomSheetDismiss = {
            audioTypesBottomSheetFlow.value = null
        },
        onCollectionClick = { collectionIdFlow.value = it },
    )

    suspend fun loadAudioTypes(localeIso3: LocaleIso3, itemId: ItemId, subitemId: SubitemId): List<AudioPlaybackVoiceType> {
        // This takes one snapshot of the playlist contents, so later playlist changes do not alter
        // the preselection.
        val playlistItems = playlistSubitemIdsFlow.first()
        // With no item table for the locale, the item is treated as DEFAULT and the general voice
        // setting applies.
        val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId) ?: ContentType.DEFAULT
        val audioTypes = mediaRepository.getAudioTypesBySubitemId(itemId, subitemId).map { it.data as AudioPlaybackVoiceType }

        val mediaSettingAudioVoiceType = when (contentType) {
            ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
            ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
        }

        // Preselect the audio types already in the playlist for this subitem, otherwise the preferred voice type
        val selectedAudioTypes = audioTypes
            .filter {
                // When no audio type is in the playlist, the preferred voice type is used if
                // offered, otherwise the first type listed. This needs at least one audio type for
                // the subitem.
                playlistItems.any { playlistItem -> playlistItem.subitemId == subitemId && playlistItem.audioType == it }
            }
            .takeIf { it.isNotEmpty() }
            ?: listOf(audioTypes.firstOrNull { it == mediaSettingAudioVoiceType } ?: audioTypes.first())

        // The selection is published before the sheet state is built, so the sheet opens with it
        // already applied.
        selectedAudioTypesFlow.value = selectedAudioTypes

        return audioTypes
    }

    /**
     * The list order is the display order. Playlist mode shows Music where the other mode shows
     * Come Follow Me.
     */
    private suspend fun loadBrowserItems(): List<BrowserDataItem> {
        val hasPlaylist = browserModeType.isPlaylistBrowserMode

        return buildList {
            if (hasPlaylist) {
                add(BrowserDataItem(BrowserItemType.MUSIC, catalogRepository.getLibraryCollectionIdByUri(localeFlow.value, "/music")))
                add(BrowserDataItem(BrowserItemType.GENERAL_CONFERENCE, catalogRepository.getLibraryCollectionIdByUri(localeFlow.value, "/general-conference")))
                add(BrowserDataItem(BrowserItemType.SCRIPTURES, catalogRepository.getLibraryCollectionIdByUri(localeFlow.value, "/scriptures")))
                add(BrowserDataItem(BrowserItemType.LIBRARY, collectionIdFlow.value))
            } else {
                add(BrowserDataItem(BrowserItemType.COME_FOLLOW_ME, catalogRepository.getLibraryCollectionIdByUri(localeFlow.value, "/come-follow-me")))
                add(BrowserDataItem(BrowserItemType.GENERAL_CONFERENCE, catalogRepository.getLibraryCollectionIdByUri(localeFlow.value, "/general-conference")))
                add(BrowserDataItem(BrowserItemType.SCRIPTURES, catalogRepository.getLibraryCollectionIdByUri(localeFlow.value, "/scriptures")))
                add(BrowserDataItem(BrowserItemType.LIBRARY, collectionIdFlow.value))
            }
        }
    }

    private suspend fun loadItems(searchText: String?): List<CatalogBrowserComposeSearchAllUiModel> {
        return when (browserModeType) {
            CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
            CatalogBrowserModeType.CATALOG_ITEM_SELECTION_PLAYLISTS,
                -> searchUtil.getContentItemSearchSuggestions(localeFlow.value, searchText, false).map { CatalogBrowserComposeSearchAllUiModel.ContentItem(it) }
            CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
                -> run {
                    val locale = localeFlow.value
                    // Only this mode formats the text for the locale before the goto lookup; the
                    // other modes pass the raw text.
                    if (searchText == null) emptyList() else searchUtil.findGotoSuggestions(locale, SearchUtil.formatSearchText(locale, searchText))
                }.map { CatalogBrowserComposeSearchAllUiModel.Goto(it) }
            CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION_PLAYLISTS,
                -> searchUtil.getPlaylistGotoSearchSuggestions(localeFlow.value, searchText).map { CatalogBrowserComposeSearchAllUiModel.Goto(it) }
            else -> emptyList()
        }
    }

    internal suspend fun onAudioTypesClick(playlistId: PlaylistId?, localeIso3: LocaleIso3?, itemId: ItemId?, subitemId: SubitemId?, subitemTitle: String?) {
        val cont = playlistUtil.checkAndHandleDownloadFailure(itemId, localeIso3, dialogUiStateFlow, true)
        // The download check runs first, even when ids are missing, and may set the download
        // dialog. The sheet opens only when the check allows it and every id is present.
        if (!cont || playlistId == null || localeIso3 == null || itemId == null || subitemId == null) return

        val audioTypes = loadAudioTypes(localeIso3, itemId, subitemId)

        audioTypesBottomSheetFlow.value = PlaylistAudioTypesBottomSheetUiState(
            audioTypes = audioTypes,
            selectedAudioTypes = selectedAudioTypesFlow,
            subitemId = subitemId,
            subitemTitle = subitemTitle,
            onDoneClick = { audioTypeIds ->
                viewModelScope.launch {
                    // A null result returns before clearing the sheet, so it stays open. Types
                    // already stored for this playlist and subitem are skipped, so each pair is
                    // added at most once.
                    audioTypeIds?.forEach {
                        val alreadyExistsInPlaylist = playlistRepository.itemExistsByPlaylistIdSubitemIdAndType(playlistId, subitemId, it)

                        if (!alreadyExistsInPlaylist) {
                            playlistRepository.addPlaylistItem(playlistId, localeIso3, itemId, subitemId, it)
                        }
                    } ?: return@launch

                    audioTypesBottomSheetFlow.value = null
                }
            },
            onDismiss = {
                audioTypesBottomSheetFlow.value = null
            },
            onAudioTypesDownloadClick = {
                viewModelScope.launch {
                    // The check runs again here with false, and the download proceeds only if it
                    // succeeds.
                    val success = playlistUtil.checkAndHandleDownloadFailure(itemId, localeIso3, dialogUiStateFlow, false)
                    if (!success) return@launch

                    if (!mediaRepository.isTalkCached(itemId, subitemId, it)) {
                        // The dialog state is set before downloading because the progress
                        // callbacks copy a non-null state. If the user cancels and the state
                        // becomes null, later progress updates leave it null.
                        dialogUiStateFlow.update { DownloadDialogUiState(itemId, subitemId = subitemId) }
                        catalogRepository.downloadSubitem(
                            locale = localeIso3,
                            itemId = itemId,
                            subitemId = subitemId,
                            audioPlaybackVoiceType = it,
                            onSubitemProgress = { progress -> dialogUiStateFlow.update { it?.copy(subitemProgress = progress) } },
                            onCatalogProgress = { progress -> dialogUiStateFlow.update { it?.copy(itemProgress = progress) } },
                        )
                    }
                }
            },
            onAudioTypeSelect = { audioPlaybackVoiceType, isSelected ->
                if (isSelected == true) {
                    selectedAudioTypesFlow.update { it.toMutableList().apply { if (audioPlaybackVoiceType !in this) add(audioPlaybackVoiceType) } }
                } else if (isSelected == false) {
                    selectedAudioTypesFlow.update { it.toMutableList().also { it.remove(audioPlaybackVoiceType) } }
                } else {
                    selectedAudioTypesFlow.update { listOf(audioPlaybackVoiceType) }
                }
            },
            onStopClick = {
                audioTypesBottomSheetFlow.value = null
                mediaManager.stop()
            },
        )
    }

    sealed interface CatalogBrowserComposeSearchAllUiModel {
        data class ContentItem(val suggestion: ContentItemSearchSuggestion) : CatalogBrowserComposeSearchAllUiModel
        data class Goto(val suggestion: GotoSearchSuggestion) : CatalogBrowserComposeSearchAllUiModel
    }
}
