/*
 * Backs a catalog-browser search screen: it merges the locale, debounced filter text, reading
 * history and playlist contents into StateFlows, bundles them with action lambdas into one ui
 * state, and turns taps into navigation, results or playlist changes. Route arguments read from
 * SavedStateHandle at creation fix the browser mode, playlist, return route, starting locale and
 * collection. The browser mode picks the search: content items for item selection, goto
 * suggestions for subitem selection. playlistSubitemIdsFlow feeds both "already in playlist" flows
 * and is read again by loadAudioTypes to preselect audio types. onAudioTypesClick fills
 * selectedAudioTypesFlow through loadAudioTypes before it publishes the bottom-sheet state that
 * exposes that flow.
 */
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
import kotlinx.coroutines.flow.flow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Navigation calls such as navigate come from the ViewModelNav interface, delegated to a
 * ViewModelNavImpl instance.
 */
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
     * Falls back to CATALOG_ITEM_SELECTION when the saved state holds no "browserModeType" entry.
     */
    internal val browserModeType: CatalogBrowserModeType =
        savedStateHandle["browserModeType"] ?: CatalogBrowserModeType.CATALOG_ITEM_SELECTION

    /**
     * Null when the browser was opened without a playlist; onAudioTypesClick then returns before
     * showing the sheet, and playlistSubitemIdsFlow stays empty.
     */
    internal val playlistId: PlaylistId? = savedStateHandle.getPlaylistId()
    /**
     * Destination of every pop with a result, and passed along when a shortcut opens the catalog
     * browser, so the result still reaches the original caller.
     */
    internal val returnNavRouteDefinition: NavRouteDefinition = savedStateHandle.requireNavRouteDefinition()

    /**
     * Also handed to playlistUtil.checkAndHandleDownloadFailure, which receives it so it can show
     * a dialog through the same state.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Carries the selected item back in item-selection modes when a recent entry is tapped.
     */
    internal val resultFlow = MutableEventStateFlow<PopWithLocaleAndItemId?>(null)
    /**
     * Holds the raw typed text; searches run on a debounced copy in filteredLocaleFlow.
     */
    internal val filterTextFlow = MutableStateFlow("")
    internal val browserSearchModeFlow = MutableStateFlow(BrowserSearchMode.RECENT)

    /**
     * Null means the audio-types sheet is hidden; onAudioTypesClick sets it.
     */
    internal val audioTypesBottomSheetFlow = MutableStateFlow<PlaylistAudioTypesBottomSheetUiState?>(null)
    /**
     * Written by loadAudioTypes and handed to the sheet only as a read-only StateFlow.
     */
    internal val selectedAudioTypesFlow: MutableStateFlow<List<AudioPlaybackVoiceType>> = MutableStateFlow(emptyList())

    /**
     * Mutable so the locale can change after creation; it drives the other-catalog menu, the
     * search results and the browser shortcuts.
     */
    internal val localeFlow = MutableStateFlow<LocaleIso3>(savedStateHandle.requireLocale("locale"))
    internal val collectionIdFlow = MutableStateFlow(savedStateHandle.requireCollectionId())

    /**
     * Without a playlist this is a fixed empty list, so nothing is shown as already in the
     * playlist.
     */
    internal val playlistSubitemIdsFlow: Flow<List<PlaylistItemSubitemIdAudioType>> = playlistId?.let { id ->
        flow { playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(id).collect(PlaylistItemSubitemCollector(this, this@CatalogBrowserComposeSearchViewModel)) }
    } ?: MutableStateFlow(emptyList())

    /**
     * A cold flow, so the uiState collector and recentItemsInPlaylistFlow each start their own
     * collection of the history items.
     */
    private val recentItemsFlow: Flow<List<CatalogBrowserComposeSearchRecentUiModel>> = flow {
        historyRepository.getItemsFlow().collect(RecentHistoryCollector(this, this@CatalogBrowserComposeSearchViewModel))
    }

    /**
     * Leaves out the current locale. Example: downloaded catalogs eng, spa and por with locale spa
     * give the list eng, por.
     */
    private val localeCatalogsFlow = combine(localeFlow, downloadCatalogRepository.getDownloadedCatalogLocalesFlow()) { locale, localeCatalogs ->
        localeCatalogs
            .filter { localeCatalog -> localeCatalog != locale }
            .toList()
    }

    /**
     * One entry per other downloaded catalog switches the search to it; the last opens the
     * language selection.
     */
    private val textFieldOverflowMenuItemsFlow = localeCatalogsFlow.map { localeCatalogs ->
        buildList<AppBarMenuItem> {
            // Each language name is looked up inside the map, so the menu is rebuilt with names
            // whenever the locale or the downloaded catalogs change.
            localeCatalogs.forEach { locale ->
                val languageName = languageRepository.getLocalizedLanguageName(locale)
                // The trailing 0 selects switching to this locale.
                add(AppBarMenuItem.OverflowMenuItem(text = { languageName }, onClick = TextFieldOverflowMenuItemsLambda(this@CatalogBrowserComposeSearchViewModel, locale, 0)))
            }
            // The trailing 1 selects the language action; it captures the locale current when the
            // list is built, which stays right because a locale change rebuilds the list.
            add(AppBarMenuItem.OverflowMenuItem(titleId = R.string.all_languages, onClick = TextFieldOverflowMenuItemsLambda(this@CatalogBrowserComposeSearchViewModel, localeFlow.value, 1)))
        }
    }

    /**
     * Reruns the search when the locale changes or when the text has been still for 300 ms. The
     * locale argument is ignored because loadItems reads localeFlow.value itself. Example: typing
     * "ne", "nep", "neph" within 300 ms triggers one search for "neph"; the initial empty text is
     * searched once, 300 ms after collection starts.
     */
    private val filteredLocaleFlow = combine(
        localeFlow,
        filterTextFlow
            .debounce(300)
    ) { _, filterText ->
        loadItems(filterText)
    }

    /**
     * mapLatest cancels a shortcut load still running when another locale arrives, so stale
     * collection ids from the old locale are never published.
     */
    private val localeLatestFlow = localeFlow.mapLatest {
        loadBrowserItems()
    }

    /**
     * The recent entries whose subitem is already in the playlist, whatever its audio type.
     */
    private val recentItemsInPlaylistFlow = combine(playlistSubitemIdsFlow, recentItemsFlow) { playlistSubitemIds, recentItems ->
        recentItems.filterIsInstance<CatalogBrowserComposeSearchRecentUiModel.Recent>().filter { recent ->
            val subitemId = ContentRoute.getSubitemId(recent.searchHistory.route?.let { NavRoute(it) })
            // Compares only the subitem, so an entry counts as in the playlist whichever audio
            // type was added.
            playlistSubitemIds.any { it.subitemId == subitemId }
        }
    }

    /**
     * The search results whose subitem is already in the playlist, whatever its audio type.
     * ContentItem results never match.
     */
    private val searchItemsInPlaylistFlow = combine(playlistSubitemIdsFlow, filteredLocaleFlow) { playlistSubitemIds, searchItems ->
        searchItems
            .filterIsInstance<CatalogBrowserComposeSearchAllUiModel.Goto>()
            .filter { goto -> playlistSubitemIds.any { it.subitemId == goto.gotoSearchSuggestion.subitemId } }
    }

    /**
     * Must be created before uiState, since property initializers run in declaration order and
     * uiState reads the action lambdas from this object.
     */
    private val actions = CatalogBrowserComposeSearchActions(this)

    /**
     * Each derived flow is turned into a StateFlow in viewModelScope with an empty list as its
     * initial value, so the screen shows empty lists until the first results arrive.
     */
    val uiState = CatalogBrowserComposeSearchUiState(
        dialogUiStateFlow,
        browserModeType,
        textFieldOverflowMenuItemsFlow.stateInDefault(viewModelScope, emptyList()),
        filterTextFlow.asStateFlow(),
        browserSearchModeFlow.asStateFlow(),
        recentItemsFlow.stateInDefault(viewModelScope, emptyList()),
        recentItemsInPlaylistFlow.stateInDefault(viewModelScope, emptyList()),
        audioTypesBottomSheetFlow.asStateFlow(),
        filteredLocaleFlow.stateInDefault(viewModelScope, emptyList()),
        searchItemsInPlaylistFlow.stateInDefault(viewModelScope, emptyList()),
        localeLatestFlow.stateInDefault(viewModelScope, emptyList()),
        resultFlow,
        actions.onSearchTextChanged,
        actions.onAddToNewContent,
        actions.onSearchSuggestionClick,
        actions.onNewTagClick,
        actions.onRecentAddToPlaylist,
        actions.onSearchClick,
        actions.popBackStack,
        actions.onAllItemAction,
        actions.onAllItemSecondaryAction,
    )

    /**
     * Returns every audio type of the subitem and, as a side effect, sets the preselection.
     * Example: types A, B, C with B already in the playlist for this subitem selects B; with none
     * in the playlist and preferred voice C it selects C; with the preferred voice absent it
     * selects A. A subitem with no audio types makes audioTypes.first() throw
     * NoSuchElementException.
     */
    suspend fun loadAudioTypes(localeIso3: LocaleIso3, itemId: ItemId, subitemId: SubitemId): List<AudioPlaybackVoiceType> {
        val playlistItems = playlistSubitemIdsFlow.first()
        // An item DAO missing for the locale, or an item with no content type found, falls back to
        // DEFAULT.
        val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId) ?: ContentType.DEFAULT
        val audioTypes = mediaRepository.getAudioTypesBySubitemId(itemId, subitemId).map { it.data as AudioPlaybackVoiceType }

        // Music content reads its own preferred voice type setting; all other content uses the
        // general one.
        val mediaSettingAudioVoiceType = when (contentType) {
            ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
            ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
        }

        // Preselect the audio types already in the playlist for this subitem, otherwise the preferred voice type
        val selectedAudioTypes = audioTypes
            .filter {
                // Both the subitem and the audio type must match, so types added for other
                // subitems are not preselected.
                playlistItems.any { playlistItem -> playlistItem.subitemId == subitemId && playlistItem.audioType == it }
            }
            .takeIf { it.isNotEmpty() }
            ?: listOf(audioTypes.firstOrNull { it == mediaSettingAudioVoiceType } ?: audioTypes.first())

        // Set before returning so the sheet built from this result already shows the preselection.
        selectedAudioTypesFlow.value = selectedAudioTypes

        return audioTypes
    }

    /**
     * Builds four shortcut entries in a fixed order; playlist modes lead with music, other modes
     * with come-follow-me. A collection id looked up by uri may be null, in which case
     * onBrowseClick does nothing for that entry.
     */
    private suspend fun loadBrowserItems(): List<BrowserDataItem> {
        val hasPlaylist = browserModeType.isPlaylistBrowserMode()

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

    /**
     * Item-selection modes list content items; subitem modes list goto suggestions, with the
     * playlist variant using its own query.
     */
    private suspend fun loadItems(searchText: String?): List<CatalogBrowserComposeSearchAllUiModel> {
        return when (browserModeType) {
            CatalogBrowserModeType.CATALOG_ITEM_SELECTION,
            CatalogBrowserModeType.CATALOG_ITEM_SELECTION_PLAYLISTS,
                -> searchUtil.getContentItemSearchSuggestions(localeFlow.value, searchText, false).map { CatalogBrowserComposeSearchAllUiModel.ContentItem(it) }
            CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
                -> run {
                    val locale = localeFlow.value
                    // Null text yields no results; otherwise the text is formatted for the locale
                    // before the lookup.
                    if (searchText == null) emptyList() else searchUtil.findGotoSuggestions(locale, SearchUtil.formatSearchText(locale, searchText))
                }.map { CatalogBrowserComposeSearchAllUiModel.Goto(it) }
            CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION_PLAYLISTS,
                -> searchUtil.getPlaylistGotoSearchSuggestions(localeFlow.value, searchText).map { CatalogBrowserComposeSearchAllUiModel.Goto(it) }
        }
    }

    /**
     * A shortcut opens the catalog browser at its collection, in the same mode and for the same
     * playlist.
     */
    internal fun onBrowseClick(browserDataItem: BrowserDataItem) {
        // An entry whose collection id could not be resolved does nothing.
        val collectionId = browserDataItem.itemCollectionId ?: return
        navigate(
            NavRoute(
                CatalogBrowserComposeCatalogRoute.createRoute(
                    returnRouteDefinition = returnNavRouteDefinition,
                    collectionId = collectionId,
                    locale = localeFlow.value,
                    playlistId = playlistId,
                    browserModeType = browserModeType,
                )
            )
        )
    }

    /**
     * Item selection hands the entry's item back to the screen that opened the browser; subitem
     * selection pops back with the entry's subitem uri and locale; playlist modes add it instead.
     */
    internal suspend fun onRecentClick(history: History) {
        // A history entry without a route, or whose route lacks a locale or item id, is ignored.
        val navRoute = history.route?.let { NavRoute(it) }
        val locale = ContentRoute.getLocale(navRoute) ?: return
        val itemId = ContentRoute.getItemId(navRoute) ?: return
        when {
            // The subitem id may still be null here and is passed on unchanged.
            browserModeType.isPlaylistBrowserMode() ->
                onAddItemToPlaylistClick(itemId, locale, playlistId, ContentRoute.getSubitemId(navRoute))
            browserModeType == CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION -> {
                // Subitem selection needs the entry's uri; without it nothing is popped.
                val uri = history.uri ?: return
                navigate(
                    NavAction.PopWithResult(
                        listOf(
                            PopResultKeyValue(uri, "selectedSubitemUri"),
                            PopResultKeyValue(locale.value, "selectedSubitemLocale"),
                        ),
                        returnNavRouteDefinition,
                    )
                )
            }
            else -> resultFlow.send(PopWithLocaleAndItemId(LocaleAndItemId(itemId, locale), returnNavRouteDefinition))
        }
    }

    /**
     * Values missing from the route are passed as null, and onAudioTypesClick then returns after
     * its download check.
     */
    internal suspend fun onRecentAudioTypesClick(history: History) {
        val navRoute = history.route?.let { NavRoute(it) }
        onAudioTypesClick(playlistId, ContentRoute.getLocale(navRoute), ContentRoute.getItemId(navRoute), ContentRoute.getSubitemId(navRoute), history.title)
    }

    /**
     * Delegates the primary action of a search result to gotoSearchSuggestionAudioTypes.
     */
    internal suspend fun handleAllItemAction(item: CatalogBrowserComposeSearchAllUiModel) = gotoSearchSuggestionAudioTypes(item)

    /**
     * Delegates the secondary action of a search result to gotoSearchSuggestionAddToPlaylist.
     */
    internal suspend fun handleAllItemSecondaryAction(item: CatalogBrowserComposeSearchAllUiModel) = gotoSearchSuggestionAddToPlaylist(item)

    internal suspend fun onAudioTypesClick(playlistId: PlaylistId?, locale: LocaleIso3?, itemId: ItemId?, itemSubId: SubitemId?, title: String?) {
        // The download check runs first, even when some ids are null; the sheet opens only if it
        // returns true and the playlist, locale, item and subitem are all present.
        val cont = playlistUtil.checkAndHandleDownloadFailure(itemId, locale, dialogUiStateFlow, true)
        if (!cont || playlistId == null || locale == null || itemId == null || itemSubId == null) return

        // Also fills selectedAudioTypesFlow, which the sheet state below exposes.
        val audioTypes = loadAudioTypes(locale, itemId, itemSubId)

        audioTypesBottomSheetFlow.value = PlaylistAudioTypesBottomSheetUiState(
            audioItems = audioTypes,
            selectedItemsFlow = selectedAudioTypesFlow.asStateFlow(),
            subitemId = itemSubId,
            itemTitle = title,
            onCloseAudioTypesBottomSheet = {
                viewModelScope.launch { onCloseAudioTypesBottomSheet(playlistId, locale, itemId, itemSubId) }
            },
            onAudioTypeSelected = actions.toggleAudioType,
            onRemoveAudioType = actions.untoggleAudioType,
            onPlayClick = { audioType -> viewModelScope.launch { playAudioType(locale, itemId, itemSubId, audioType) } },
            onPauseClick = actions.pauseMedia,
        )
    }

    /**
     * Resolves the content type as loadAudioTypes does, then stops silently if no playlist item or
     * media item can be built; otherwise plays that single item unshuffled and starts at once.
     */
    private suspend fun playAudioType(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId, audioType: AudioPlaybackVoiceType) {
        val contentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT
        val audioPlaylistItem = getAudioPlaylistItemUseCase(locale, itemId, subitemId, contentType, audioType) ?: return
        val mediaItem = getMediaItemFromAudioPlaylistItemUseCase(audioPlaylistItem) ?: return
        mediaManager.playItems(listOf(mediaItem), shuffled = false, playWhenReady = true)
    }
}
