/*
 * Builds the UI state for a catalog content browser and handles the actions taken in it: listing a
 * catalog item's content directory, filtering it by text, navigating, playing audio, and adding
 * subitems to a playlist. invoke wires everything together. Each change to the filter text reloads
 * the directory through mapLatest, and playlist entries are turned into subitem and audio-type
 * pairs that the list and the audio-types sheet compare against. The instance-level flows (scroll,
 * filter, sheet and selected audio types) are shared by every invoke on the same instance. The
 * audio-types sheet works in a fixed order: opening it seeds the selection, the user adds or
 * removes types, and closing it makes the playlist match the selection, subject to a secure-source
 * check and a maximum item count.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.content

import android.net.Uri
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.catalog.browsecompose.search.PlaylistItemSubitemIdAudioType
import org.valnoria.ldssa.ux.catalog.browsecompose.search.GetAudioPlaylistItemUseCase
import org.valnoria.ldssa.ux.catalog.browsecompose.search.GetMediaItemFromAudioPlaylistItemUseCase
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Injected use case whose invoke returns a state object full of flows and callbacks. Those
 * callbacks launch their repository, media and navigation work in the scope passed to invoke.
 */
class GetCatalogBrowserComposeContentUiStateUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val settingsRepository: SettingsRepository,
    private val downloadedItemsRepository: DownloadRepository,
    private val playlistRepository: PlaylistRepository,
    private val mediaRepository: MediaRepository,
    private val getMediaItemFromAudioPlaylistItemUseCase: GetMediaItemFromAudioPlaylistItemUseCase,
    private val getAudioPlaylistItemUseCase: GetAudioPlaylistItemUseCase,
    private val mediaManager: MediaManager,
    analytics: Analytics,
    private val uriUtil: UriUtil,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Starts at index 0, offset 0, and changes only when updateScrollPosition gets a position with
     * neither value equal to -1.
     */
    private val currentScrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * Starts empty, so the first directory load is unfiltered. Each new value reloads the
     * directory.
     */
    private val filterTextFlow = MutableStateFlow("")
    /**
     * Null keeps the audio-types sheet hidden. A non-null value shows it, and the close handler
     * sets it back to null.
     */
    private val audioTypesBottomSheetFlow = MutableStateFlow<PlaylistAudioTypesBottomSheetUiState?>(null)
    /**
     * Holds the voice types ticked in the open sheet. loadAudioTypes replaces it on every opening,
     * the add and remove callbacks edit it, and the close handler reads it.
     */
    private val selectedAudioTypesFlow = MutableStateFlow<List<AudioPlaybackVoiceType>>(emptyList())

    /**
     * Returns every audio type available for the subitem. It also writes the initial selection
     * into selectedAudioTypesFlow, so the sheet opens with that selection already in place. If the
     * subitem has no audio types, audioTypes.first() throws NoSuchElementException.
     */
    private suspend fun loadAudioTypes(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        playlistItemSubitemIdsFlow: Flow<List<PlaylistItemSubitemIdAudioType>>,
    ): List<AudioPlaybackVoiceType> {
        // Uses only the playlist as it is at this moment; later playlist changes do not alter the
        // selection made here.
        val playlistItemSubitemIds = playlistItemSubitemIdsFlow.first()

        // Falls back to DEFAULT when there is no item DAO for the locale or when no content type
        // is found for the item.
        val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId) ?: ContentType.DEFAULT

        // Each entry's data is cast to a voice type; a value of another type throws
        // ClassCastException.
        val audioTypes = mediaRepository.getAudioTypesBySubitemId(itemId, subitemId).map { it.data as AudioPlaybackVoiceType }

        // MUSIC items read a separate saved voice preference from the one used for DEFAULT items.
        val currentAudioType =
            when (contentType) {
                ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
                ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
            }

        // Keeps the available types that already appear in the playlist for this subitem, in the
        // order the media repository returned them.
        val existingSelectedAudioTypes = audioTypes.filter { audioType ->
            playlistItemSubitemIds.isNotEmpty() &&
                    playlistItemSubitemIds.any { it.subitemId == subitemId && it.audioType == audioType }
        }

        // Example: available types are [A, B] and none are in the playlist. With a preference of B
        // the selection is [B]; with a preference of C, which is not available, it is [A].
        val selectedAudioTypes: List<AudioPlaybackVoiceType> = if (existingSelectedAudioTypes.isEmpty()) {
            // fall back to the user's preferred voice type, or the first available one
            val defaultSelectedAudioType = audioTypes.firstOrNull { it == currentAudioType } ?: audioTypes.first()
            listOf(defaultSelectedAudioType)
        } else {
            existingSelectedAudioTypes
        }

        // Published before the sheet state is built, so the sheet's selectedItemsFlow already
        // holds this selection.
        selectedAudioTypesFlow.value = selectedAudioTypes

        return audioTypes
    }

    /**
     * Picks the data source by download state. If the item has downloaded content, the directory
     * is read from the content repository with the nav collection and the filter. Otherwise it
     * comes from the catalog repository, keyed by item and filter only.
     */
    private suspend fun loadContentDirectoryItems(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        navCollectionId: NavCollectionId,
        filterText: String
    ): ContentDirectoryResultData {
        val hasDownloadedItems = downloadedItemsRepository.downloadedItemDao().countById(itemId) > 0

        val contentDirectoryItems =
            if (!hasDownloadedItems) catalogRepository.getContentDirectoryBrowserItems(localeIso3, itemId, filterText)
            else contentRepository.getContentDirectoryBrowserItemsForFilter(itemId, navCollectionId, filterText)

        // Copies a missing section title from the previous item in the unmodified list, so it
        // reaches forward by one item only. Example: titles [S, null, null] become [S, S, null].
        val contentDirectoryItems2 = contentDirectoryItems.mapIndexed { index, contentDirectoryItemQuery ->
            if (contentDirectoryItemQuery.sectionTitle == null && index > 0) {
                contentDirectoryItemQuery.copy(
                    sectionTitle = contentDirectoryItems[index - 1].sectionTitle
                )
            } else {
                contentDirectoryItemQuery
            }
        }

        // True when at least one loaded item belongs to a collation section. It is worked out on
        // the list before titles are filled in, which does not affect this flag.
        val containsCollation = contentDirectoryItems.any { it.sectionIsCollation }
        // groupBy keeps keys in order of first appearance and keeps each section's items in list
        // order, so the sections come out in their original order.
        val contentDirectoryListMap = contentDirectoryItems2.groupBy { it.sectionId.value }
        val collationViewSupported = collationViewSupported(itemId, navCollectionId)

        return ContentDirectoryResultData(
            contentDirectoryListMap = contentDirectoryListMap,
            containsCollation = containsCollation,
            collationViewSupported = collationViewSupported,
        )
    }

    /**
     * Collation view is offered only for nav collections whose URI starts with "/scriptures/".
     */
    private suspend fun collationViewSupported(itemId: ItemId, navCollectionId: NavCollectionId): Boolean {
        return contentRepository.getNavCollectionUri(itemId, navCollectionId).startsWith("/scriptures/")
    }

    /**
     * Builds the per-screen flows in the given scope and returns the state with its callbacks.
     * playlistId is null when the browser is not editing a playlist, and every playlist action
     * then does nothing.
     */
    operator fun invoke(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        navCollectionId: NavCollectionId,
        playlistId: PlaylistId?,
        browserModeType: CatalogBrowserModeType,
        scope: CoroutineScope,
        returnNavRouteDefinition: NavRouteDefinition,
        navigate: (NavAction) -> Unit,
    ): CatalogBrowserComposeContentUiState {
        val listMode = settingsRepository.listModeFlow

        // mapLatest cancels an unfinished load when the filter text changes again, so only the
        // result for the latest text is emitted.
        val filteredContentDirectoryResultFlow = filterTextFlow.mapLatest { filterText ->
            loadContentDirectoryItems(
                localeIso3 = localeIso3,
                itemId = itemId,
                navCollectionId = navCollectionId,
                filterText = filterText,
            )
        }

        // Created per invoke call. The add-to-playlist and close-sheet handlers write warning
        // dialogs into it.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // Each time the playlist changes, its entries are mapped to a subitem id found from the
        // entry's share URL path. A missing share URL is treated as an empty string.
        val playlistItemSubitemIdsFlow: Flow<List<PlaylistItemSubitemIdAudioType>> = if (playlistId != null) {
            playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(playlistId)
                .map { playlistItems ->
                    playlistItems.map { playlistItem ->
                        // A playlist item keeps no subitem id; it is found again from the item's share url.
                        PlaylistItemSubitemIdAudioType(
                            playlistItemId = playlistItem.id,
                            subitemId = uriUtil.findSubitemIdByUri(localeIso3, uriUtil.formatUriPath(Uri.parse(playlistItem.shareUrl.orEmpty()).path).orEmpty()),
                            audioType = playlistItem.mediaType,
                        )
                    }
                }
        } else {
            // Without a playlist, this is a fixed empty list, so no subitem shows as being in a
            // playlist.
            MutableStateFlow(listOf())
        }

        // The directory result is dropped. Combining with it makes the playlist pairs emit again
        // after each directory reload, and nothing is emitted until both flows have produced a
        // value.
        val audioVoiceTypeToSubItemIdsFlow = combine(playlistItemSubitemIdsFlow, filteredContentDirectoryResultFlow) { playlistItemSubitemIds, _ ->
            playlistItemSubitemIds
        }

        return CatalogBrowserComposeContentUiState(
            listModeFlow = listMode.stateInDefault(scope, false),
            dialogUiStateFlow = dialogUiStateFlow,
            currentScrollPositionFlow = currentScrollPositionFlow.asStateFlow(),
            filterTextFlow = filterTextFlow.asStateFlow(),
            contentDirectoryListFlow = filteredContentDirectoryResultFlow.stateInDefault(scope, null),
            catalogBrowserModeType = browserModeType,
            contentDirectoryItemsInPlaylistFlow = audioVoiceTypeToSubItemIdsFlow.stateInDefault(scope, emptyList()),
            showSearchFilterFlow = MutableStateFlow(false),
            audioTypesBottomSheetFlow = audioTypesBottomSheetFlow.asStateFlow(),
            onNavigateBackToPlaylist = { navigate(NavAction.Pop(returnNavRouteDefinition)) },
            onCloseMediaPlayer = { mediaManager.close() },
            updateScrollPosition = { scrollPosition ->
                if (scrollPosition.index != -1 && scrollPosition.offset != -1) {
                    // Positions that report -1 for index or offset are ignored, so the last valid
                    // position is kept.
                    currentScrollPositionFlow.value = scrollPosition
                }
            },
            onItemClick = { item ->
                val subitemId = item.subitemId
                when {
                    // A collection opens one level deeper in the same browser.
                    item.type == ContentDirectoryItemType.COLLECTION -> navigate(
                        NavAction.Navigate(
                            NavRoute(
                                CatalogBrowserComposeContentRoute.createRoute(
                                    locale = localeIso3,
                                    itemId = itemId,
                                    navCollectionId = NavCollectionId(item.id),
                                    id = playlistId,
                                    browserModeType = browserModeType,
                                    returnNavRouteDefinition = returnNavRouteDefinition,
                                )
                            )
                        )
                    )
                    // While building a playlist, a subitem is added to it.
                    browserModeType.isPlaylistBrowserMode() -> if (subitemId != null) {
                        // A subitem without an id does nothing here. A missing playlist id makes
                        // the handler return without doing anything.
                        onAddItemToPlaylistClick(scope, playlistId, localeIso3, itemId, subitemId, dialogUiStateFlow)
                    }
                    // Otherwise the chosen subitem goes back to the screen that opened the browser.
                    else -> navigate(
                        NavAction.PopWithResult(
                            listOf(
                                PopResultKeyValue(item.uri, "selectedSubitemUri"),
                                PopResultKeyValue(localeIso3.value, "selectedSubitemLocale"),
                            ),
                            returnNavRouteDefinition,
                        )
                    )
                }
            },
            onPlayContentDirectoryItemClick = { item ->
                item.subitemId?.let { subitemId ->
                    scope.launch { playAudioType(localeIso3, itemId, subitemId, null) }
                }
            },
            onPauseClick = {
                mediaManager.pause()
            },
            onAudioTypesClick = { item ->
                item.subitemId?.let { subitemId ->
                    scope.launch {
                        // Loads the types and seeds the selection before the sheet state is
                        // published.
                        val audioTypes = loadAudioTypes(localeIso3, itemId, subitemId, playlistItemSubitemIdsFlow)
                        // Setting a non-null value shows the sheet. Its close callback is what
                        // saves the selection to the playlist.
                        audioTypesBottomSheetFlow.value = PlaylistAudioTypesBottomSheetUiState(
                            audioItems = audioTypes,
                            selectedItemsFlow = selectedAudioTypesFlow.asStateFlow(),
                            subitemId = subitemId,
                            itemTitle = item.title,
                            onCloseAudioTypesBottomSheet = {
                                onCloseAudioTypesBottomSheet(
                                    scope = scope,
                                    playlistId = playlistId,
                                    playlistItemSubitemIdsFlow = playlistItemSubitemIdsFlow,
                                    localeIso3 = localeIso3,
                                    itemId = itemId,
                                    dialogUiStateFlow = dialogUiStateFlow,
                                    subitemId = subitemId,
                                )
                            },
                            onAudioTypeSelected = ::addSelectedAudioType,
                            onRemoveAudioType = ::removeSelectedAudioType,
                            onPlayClick = { voiceType -> scope.launch { playAudioType(localeIso3, itemId, subitemId, voiceType) } },
                            onPauseClick = ::pauseMediaForType,
                        )
                    }
                }
            },
            onAddItemToPlaylistClick = { subitemId ->
                onAddItemToPlaylistClick(
                    scope = scope,
                    playlistId = playlistId,
                    localeIso3 = localeIso3,
                    itemId = itemId,
                    subitemId = subitemId,
                    dialogUiStateFlow = dialogUiStateFlow,
                )
            },
            setFilterText = { newFilterText ->
                filterTextFlow.value = newFilterText
            },
        )
    }

    /**
     * Plays [subitemId] in [voiceType], or in the saved voice preference for the item's content type.
     */
    private suspend fun playAudioType(localeIso3: LocaleIso3, itemId: ItemId, subitemId: SubitemId, voiceType: AudioPlaybackVoiceType?) {
        // Resolves the content type the same way as loadAudioTypes, so a missing DAO or missing
        // type means DEFAULT.
        val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId) ?: ContentType.DEFAULT
        val audioType = voiceType ?: when (contentType) {
            ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
            ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
        }
        // Returns without playing if no audio exists for this voice type, or if no media item can
        // be built from it.
        val audioPlaylistItem = getAudioPlaylistItemUseCase(localeIso3, itemId, subitemId, contentType, audioType) ?: return
        val mediaItem = getMediaItemFromAudioPlaylistItemUseCase(audioPlaylistItem) ?: return
        // Plays the single item straight away and unshuffled.
        mediaManager.playItems(listOf(mediaItem), shuffled = false, playWhenReady = true)
    }

    /**
     * List plus appends the type even if it is already present. Example: [A] plus A gives [A, A].
     */
    private fun addSelectedAudioType(voiceType: AudioPlaybackVoiceType) {
        selectedAudioTypesFlow.value = selectedAudioTypesFlow.value + voiceType
    }

    /**
     * List minus removes only the first match. Example: [A, A] minus A gives [A].
     */
    private fun removeSelectedAudioType(voiceType: AudioPlaybackVoiceType) {
        selectedAudioTypesFlow.value = selectedAudioTypesFlow.value - voiceType
    }

    private fun pauseMediaForType(voiceType: AudioPlaybackVoiceType) {
        // Pauses whatever the media manager is currently playing.
        mediaManager.pause()
    }

    /**
     * Adds one subitem to the playlist, using the saved voice preference, inside a launched
     * coroutine. It returns without doing anything when there is no playlist or no subitem.
     */
    private fun onAddItemToPlaylistClick(
        scope: CoroutineScope,
        playlistId: PlaylistId?,
        localeIso3: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId?,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>
    ) {
        scope.launch {
            if (playlistId == null || subitemId == null) return@launch

            // Read from remote config on every click, so a changed limit applies straight away.
            val maxPlaylistItemCount = remoteConfig.getLong("maxPlaylistItemCount")

            val currentPlaylistItemCount = playlistRepository.getCountByPlaylistId(playlistId)
            // Counts the item that would be added. Example: with a limit of 100 and 100 existing
            // items, 101 exceeds the limit and is blocked; with 99 existing, 100 is allowed.
            val numPlaylistItems = currentPlaylistItemCount.toLong() + 1

            // The secure-source check comes first, so a secure item shows the subscription warning
            // even when the playlist is also full.
            if (catalogRepository.getSourceTypeByItemId(localeIso3, itemId) == CatalogItemSourceType.SECURE) {
                showMessageDialog(
                    dialogUiStateFlow = dialogUiStateFlow,
                    title = { stringResource(R.string.gl_app_warning_subscription_needed) },
                    text = { stringResource(R.string.gl_app_warning_not_allowed_to_create_playlist) }
                )
                return@launch
            } else if (numPlaylistItems > maxPlaylistItemCount) {
                showMessageDialog(
                    dialogUiStateFlow = dialogUiStateFlow,
                    title = { stringResource(R.string.warning_audio_playlist_too_long_title) },
                    text = { stringResource(R.string.warning_audio_playlist_too_long_message) }
                )
                return@launch
            }

            val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId) ?: ContentType.DEFAULT

            // The voice preference depends on content type in the same way as in playAudioType and
            // loadAudioTypes.
            val fallbackType =
                when (contentType) {
                    ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
                    ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
                }

            val playlistItem = getAudioPlaylistItemUseCase(
                localeIso3 = localeIso3,
                itemId = itemId,
                subitemId = subitemId,
                contentType = contentType,
                fallbackType = fallbackType
            )

            // If no audio is found for the subitem and voice, nothing is added and no dialog is
            // shown.
            if (playlistItem != null) {
                // Stores the audio id and voice type of the resolved audio item.
                playlistRepository.createAndAddPlaylistItem(
                    playlistId = playlistId,
                    locale = localeIso3,
                    catalogItemId = itemId,

                    subitemId = subitemId,
                    media = playlistItem.audioId,
                    mediaType = playlistItem.audioVoiceType,
                )
            }
        }
    }

    /**
     * Makes the playlist match the sheet's selection for one subitem, then hides the sheet and
     * closes the player. Without a playlist it does neither, so the sheet stays open.
     */
    private fun onCloseAudioTypesBottomSheet(
        scope: CoroutineScope,
        playlistId: PlaylistId?,
        playlistItemSubitemIdsFlow: Flow<List<PlaylistItemSubitemIdAudioType>>,
        localeIso3: LocaleIso3,
        itemId: ItemId,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        subitemId: SubitemId,
    ) {
        scope.launch {
            if (playlistId == null) return@launch

            // One snapshot is used for both the deletions and the list of types already present.
            val playlistItemSubitemIds = playlistItemSubitemIdsFlow.first()
            val currentlySelectedTypes = selectedAudioTypesFlow.value

            // Deletes the subitem's entries whose type is no longer selected. This runs before the
            // limit checks below, so deselected entries are gone even when adding is then blocked.
            playlistItemSubitemIds.filter {
                it.subitemId == subitemId && !currentlySelectedTypes.contains(it.audioType)
            }.forEach { itemSubitemId ->
                playlistRepository.deletePlaylistItem(playlistId, itemSubitemId.playlistItemId)
            }

            // Taken from the snapshot, so it still lists deleted types. They are not selected, so
            // they cannot be re-added below.
            val existingSelectedTypes = playlistItemSubitemIds.filter {
                it.subitemId == subitemId
            }.map { it.audioType }

            // Example: the playlist holds A and B for this subitem and the selection is [B, C]. A
            // is deleted above and only C is added here.
            val newSelectedVoiceTypes =
                currentlySelectedTypes.filter { !existingSelectedTypes.contains(it) }

            val maxPlaylistItemCount = remoteConfig.getLong("maxPlaylistItemCount")

            val currentPlaylistItemCount = playlistRepository.getCountByPlaylistId(playlistId)
            // The count is read after the deletions. Example: with a limit of 100, 99 items after
            // deletion and 2 new types, the total of 101 blocks every addition.
            val numPlaylistItems = currentPlaylistItemCount.toLong() + newSelectedVoiceTypes.size

            // Either warning shows a dialog, hides the sheet and closes the player, leaving the
            // deletions in place and adding nothing.
            if (catalogRepository.getSourceTypeByItemId(localeIso3, itemId) == CatalogItemSourceType.SECURE) {
                showMessageDialog(
                    dialogUiStateFlow = dialogUiStateFlow,
                    title = { stringResource(R.string.gl_app_warning_subscription_needed) },
                    text = { stringResource(R.string.gl_app_warning_not_allowed_to_create_playlist) }
                )
                audioTypesBottomSheetFlow.value = null
                mediaManager.close()
                return@launch
            } else if (numPlaylistItems > maxPlaylistItemCount) {
                showMessageDialog(
                    dialogUiStateFlow = dialogUiStateFlow,
                    title = { stringResource(R.string.warning_audio_playlist_too_long_title) },
                    text = { stringResource(R.string.warning_audio_playlist_too_long_message) }
                )
                audioTypesBottomSheetFlow.value = null
                mediaManager.close()
                return@launch
            }

            // Adds one entry per newly selected type, with that type as the requested voice. Types
            // for which no audio item resolves are skipped without a dialog.
            newSelectedVoiceTypes.forEach { audioPlaybackVoiceType ->
                val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId) ?: ContentType.DEFAULT

                val playlistItem = getAudioPlaylistItemUseCase(
                    localeIso3 = localeIso3,
                    itemId = itemId,
                    subitemId = subitemId,
                    contentType = contentType,
                    fallbackType = audioPlaybackVoiceType
                )

                if (playlistItem != null) {
                    playlistRepository.createAndAddPlaylistItem(
                        playlistId = playlistId,
                        locale = localeIso3,
                        catalogItemId = itemId,

                        subitemId = subitemId,
                        media = playlistItem.audioId,
                        mediaType = playlistItem.audioVoiceType,
                    )
                }
            }

            // Reached only after a successful reconcile: hides the sheet and closes the player.
            audioTypesBottomSheetFlow.value = null
            mediaManager.close()
        }
    }

    /**
     * Result of one directory load. The map is keyed by section id value and keeps sections in
     * their original order. The two flags report whether any collation section appeared and
     * whether the nav collection allows the collation view.
     */
    data class ContentDirectoryResultData(
        val contentDirectoryListMap: Map<Long, List<ContentDirectoryItem>>,
        val containsCollation: Boolean,
        val collationViewSupported: Boolean,
    )
}
