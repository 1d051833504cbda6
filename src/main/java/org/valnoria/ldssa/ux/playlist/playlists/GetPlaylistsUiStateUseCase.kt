/*
 * Drives the playlists screen: it builds playlist cards with a live downloaded flag, opens create,
 * rename, delete and limit dialogs by writing into the MutableStateFlow the caller passes in, and
 * adds catalog subitems to a playlist in each voice type chosen in a bottom sheet. The sheet and
 * the add path share selectedAudioTypesFlow: loadAudioTypes seeds it with one default, the sheet
 * callbacks edit it, and preparePlaylistItemsToAdd reads it, so types must be loaded before items
 * are prepared. Inserts and remote posts that must outlive the screen run on appScope with
 * ioDispatcher, and UI follow-ups hop back to mainDispatcher.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import android.app.Application
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import javax.inject.Inject
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.mobile.navigation.NavAction
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.flow.combine
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistCardUiData
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistCardData
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.GetPlaylistMediaItemsUseCase
import org.valnoria.ldssa.ux.catalog.browsecompose.search.GetAudioPlaylistItemUseCase
import org.valnoria.ldssa.ux.catalog.browsecompose.search.GetMediaItemFromAudioPlaylistItemUseCase
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Keeps no screen state besides the flows declared below; each handler gets the caller's scope and
 * dialog flow, so a dialog opened here stays up as long as the caller keeps that flow set.
 */
class GetPlaylistsUiStateUseCase @Inject constructor(
    private val analytics: Analytics,
    val application: Application,
    val commonMenu: CommonMenu,
    val settingsRepository: SettingsRepository,
    private val screensRepository: ScreensRepository,
    val playlistRepository: PlaylistRepository,
    private val mediaRepository: MediaRepository,
    private val contentRepository: ContentRepository,
    val mediaManager: MediaManager,
    val downloadManager: GLDownloadManager,
    val downloadRepository: DownloadRepository,
    private val catalogRepository: CatalogRepository,
    private val sharedWithMeRepository: SharedWithMeRepository,
    private val getMediaItemFromAudioPlaylistItemUseCase: GetMediaItemFromAudioPlaylistItemUseCase,
    val getPlaylistMediaItemsUseCase: GetPlaylistMediaItemsUseCase,
    private val getAudioPlaylistItemUseCase: GetAudioPlaylistItemUseCase,
    val accountUtil: AccountUtil,
    private val shareUtil: ShareUtil,
    private val uriUtil: UriUtil,
    private val playlistUtil: PlaylistUtil,
    private val networkUtil: NetworkUtil,
    private val remoteConfig: RemoteConfig,
    private val workScheduler: WorkScheduler,
    private val mainDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * One entry ready to insert and to post: a subitem paired with the media URL, audio id string
     * and voice type that GetAudioPlaylistItemUseCase resolved for it, handed to both
     * AddPreparedItemsLambda and playlistUtil.postPlaylistItemsToRemote.
     */
    data class PreparedPlaylistItem(
        val localeIso3: LocaleIso3,
        val itemId: ItemId,
        val subitemId: SubitemId,
        val mediaUrl: String,
        val audioId: String,
        val audioVoiceType: AudioPlaybackVoiceType,
    )

    /**
     * State of the voice-type sheet; null means the sheet is closed, which
     * onDismissAudioTypesBottomSheet restores.
     */
    val audioTypesBottomSheetFlow = MutableStateFlow<PlaylistAudioTypesBottomSheetUiState?>(null)
    /**
     * Voice types currently chosen for adding; replaced by loadAudioTypes, edited by the sheet
     * callbacks, and read afresh for each subitem by preparePlaylistItemsToAdd.
     */
    val selectedAudioTypesFlow = MutableStateFlow<List<AudioPlaybackVoiceType>>(emptyList())

    /**
     * These three event flows start at false, null and false and are only handed on to
     * shareUtil.sharePlaylist here.
     */
    val showSignInEventFlow = MutableEventStateFlow(false)
    val showSignInAgainEventFlow = MutableEventStateFlow<Username?>(null)
    val restartAppEventFlow = MutableEventStateFlow(false)

    /**
     * Returns the voice types on offer for an item or one of its subitems and, as a side effect,
     * resets selectedAudioTypesFlow to one default type. Example: offered types [A, B] with a user
     * setting of B for the item's content type return [A, B] and select [B]; with a setting of C
     * the selection becomes [A].
     */
    private suspend fun loadAudioTypes(
        isDeviceOnline: Boolean,
        localeIso3: LocaleIso3?,
        itemId: ItemId?,
        subitemId: SubitemId?,
    ): List<AudioPlaybackVoiceType> {
        /**
         * Offline, or with no locale or item, nothing is offered and the current selection is left
         * as it is.
         */
        if (!isDeviceOnline || localeIso3 == null || itemId == null) return emptyList()

        /**
         * A locale with no item DAO, or an item whose content type isn't found, is treated as
         * DEFAULT, so the spoken-voice setting applies rather than the music one.
         */
        val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId)
            ?: ContentType.DEFAULT

        /**
         * A subitem narrows the lookup to that subitem's audio; without one, every type the item
         * has is offered.
         */
        val audioTypes = subitemId?.let { mediaRepository.getAudioTypesBySubitemId(itemId, it) }
            ?: mediaRepository.getAllAudioTypes(itemId)

        val playlistAudioTypes = audioTypes.map { it.data as AudioPlaybackVoiceType }

        /**
         * Used as an expression without else, this when must cover every ContentType value, so a
         * new value stops it compiling until it gets a branch.
         */
        val defaultAudioTypeForContentType = when (contentType) {
            ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
            ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
        }

        // Preselect the user's preferred voice type, or the first available one
        val defaultAudioType = playlistAudioTypes.find { it == defaultAudioTypeForContentType }
            ?: playlistAudioTypes.first()

        /**
         * Replaces rather than merges the selection, so types picked earlier are dropped each time
         * types are loaded.
         */
        selectedAudioTypesFlow.value = listOf(defaultAudioType)

        return playlistAudioTypes
    }

    /**
     * Confirming creates the playlist only when no playlist with that title exists; otherwise
     * nothing is saved and the dialog stays open. isDeviceOnline is the value at the time the
     * dialog opens, not at confirm.
     */
    fun onCreatePlaylistClick(
        isDeviceOnline: Boolean,
        onChanged: (title: String?) -> Boolean,
        stateFlow: MutableStateFlow<DialogUiState<*>?>,
        scope: CoroutineScope,
    ) {
        // The field accepts 1 to 256 characters on one line, with no automatic capitalization.
        stateFlow.value = InputDialogUiState(
            title = { stringResource(R.string.playlist_name_recommendation) },
            textFieldLabel = { stringResource(R.string.enter_name) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            singleLine = true,
            minLength = 1,
            maxLength = 256,
            onConfirm = { textFieldValue ->
                scope.launch {
                    // A missing playlist and one whose stored title is empty both count as a free
                    // title.
                    val existingTitle = playlistRepository.getByTitle(textFieldValue)?.title

                    if (existingTitle.isNullOrEmpty()) {
                        // The local row is created first so its id can be used for the remote
                        // post.
                        val playlistId = playlistRepository.createPlaylist(playlistTitle = textFieldValue)

                        onChanged(existingTitle)

                        if (isDeviceOnline) {
                            // Runs on appScope so the remote post outlives the dialog's scope.
                            appScope.launch(ioDispatcher) {
                                playlistUtil.postPlaylistToRemote(
                                    playlistId = playlistId,
                                    playlistTitle = textFieldValue,
                                )
                            }
                        }

                        // Closes the dialog right after the remote post is launched, without
                        // waiting for it.
                        stateFlow.value = null
                    }
                }
            },
            onDismiss = { stateFlow.value = null },
            onDismissRequest = { stateFlow.value = null },
        )
    }

    /**
     * Works out which subitems to add, expands them by the selected voice types, then refuses
     * (over the limit), asks first (40 or more new entries) or inserts at once. Example: 95
     * stored, 10 prepared and a limit of 100 give 105 > 100 and only the limit dialog; 0 stored
     * and 45 prepared give the confirmation.
     */
    internal suspend fun onAddItemToPlaylist(
        inputDialogMessageState: MutableStateFlow<DialogUiState<*>?>,
        playlistId: PlaylistId,
        localeIso3: LocaleIso3?,
        itemId: ItemId?,
        subitemId: SubitemId?,
        collectionId: NavCollectionId?,
        snackbarOnChanged: () -> Unit,
    ) {

        // The limit comes from remote config under maxPlaylistItemCount; the playlist's stored
        // count is added to the new entries before comparing.
        val maxPlaylistItemCount = remoteConfig.getLong("maxPlaylistItemCount")
        val dbPlaylistItemCount = playlistRepository.getCountByPlaylistId(playlistId)

        // Precedence: one given subitem, else the subitems of a nav collection, else all of the
        // item's subitems by position; without a locale and item nothing is added.
        val subitemIds = if (localeIso3 != null && itemId != null && subitemId != null) {
            listOf(subitemId)
        } else if (localeIso3 != null && itemId != null && collectionId != null) {
            contentRepository.getContentSubitemIds(itemId, collectionId)
        } else if (localeIso3 != null && itemId != null && collectionId == null) {
            catalogRepository.getSubitemIdsByItemIdOrderByPosition(localeIso3, itemId)
        } else {
            emptyList()
        }

        // Each subitem yields one entry per selected voice type that resolves, so the count
        // compared below can exceed subitemIds.size.
        val audioItemsToAdd = if (subitemIds.isNotEmpty() && localeIso3 != null && itemId != null) {
            preparePlaylistItemsToAdd(subitemIds, itemId, localeIso3)
        } else {
            emptyList()
        }

        val finalPlaylistItemCount = dbPlaylistItemCount + audioItemsToAdd.size

        // The limit is tested before the size prompt, so a batch that is both large and over the
        // limit only shows the limit message; an empty batch reaches the last branch unless the
        // playlist is already over the limit.
        if (finalPlaylistItemCount > maxPlaylistItemCount) {
            inputDialogMessageState.showMessageDialog(
                title = { stringResource(R.string.oh_no) },
                text = { stringResource(R.string.playlist_limit_exceeded) },
                onConfirm = { snackbarOnChanged() },
                onDismissRequest = { snackbarOnChanged() },
            )

        } else if (audioItemsToAdd.size >= 40) {
            // Ask for confirmation before adding many items at once
            inputDialogMessageState.showMessageDialog(
                title = { stringResource(R.string.please_confirm) },
                text = { stringResource(R.string.adding_items_to_playlist, audioItemsToAdd.size) },
                confirmButtonText = { stringResource(R.string.yes) },
                onConfirm = {
                    appScope.launch(ioDispatcher) {
                        // Insert and remote post run in that order on one coroutine, so the post
                        // starts only after the local insert returns.
                        AddPreparedItemsLambda(audioItemsToAdd, this@GetPlaylistsUiStateUseCase, playlistId).invoke()

                        playlistUtil.postPlaylistItemsToRemote(
                            itemsToAdd = audioItemsToAdd,
                            playlistId = playlistId
                        )

                        // The snackbar callback runs on mainDispatcher only after both the insert
                        // and the post have returned.
                        appScope.launch(mainDispatcher) {
                            snackbarOnChanged()
                        }
                    }
                },
                onDismiss = { snackbarOnChanged() },
            )

        } else {
            // For smaller batches the snackbar is shown without waiting for this insert to
            // finish; the playlist refresh is launched once the insert is done.
            appScope.launch(ioDispatcher) {
                AddPreparedItemsLambda(audioItemsToAdd, this@GetPlaylistsUiStateUseCase, playlistId).invoke()

                // The refresh runs on mainDispatcher once the insert is done, while the remote
                // post goes on in the IO coroutine.
                appScope.launch(mainDispatcher) {
                    mediaManager.refreshPlaylist(playlistId)
                }

                playlistUtil.postPlaylistItemsToRemote(
                    itemsToAdd = audioItemsToAdd,
                    playlistId = playlistId,
                )
            }

            snackbarOnChanged()
        }
    }

    /**
     * Null when contentRepository has no nav collection DAO for the item; otherwise whatever that
     * DAO returns for the id.
     */
    suspend fun getNavCollectionTitle(itemId: ItemId, navCollectionId: NavCollectionId): String? =
        contentRepository.navCollectionDao(itemId)?.getTitleById(navCollectionId)

    /**
     * The write runs on appScope, so it isn't tied to the screen's own scope.
     */
    fun onSortTypeChange(sortType: PlaylistsSortType) {
        appScope.launch {
            settingsRepository.devicePreferenceDataSource.playlistsSortTypePref.setValue(sortType)
        }
    }

    /**
     * Passes every argument to PlaylistClickAction and runs it in the caller's scope; what a click
     * does in each mode is decided there.
     */
    fun onPlaylistClick(
        playlistId: PlaylistId,
        addToPlaylistMode: Boolean,
        scope: CoroutineScope,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        locale: LocaleIso3?,
        itemId: ItemId?,
        subitemId: SubitemId?,
        navCollectionId: NavCollectionId?,
        popBackStack: () -> Unit,
        navigate: (NavAction) -> Unit,
    ) {
        scope.launch(
            block = PlaylistClickAction(
                addToPlaylistMode, playlistId, dialogUiStateFlow, navigate, this,
                locale, itemId, subitemId, navCollectionId, popBackStack,
            ),
        )
    }

    /**
     * Plays the playlist's audio items; a playlist of text-to-speech items only plays those. A playlist of
     * both asks which to play (PlayAllClickLambda's variants: 0 recorded audio, 1 text-to-speech).
     */
    fun onPlayClick(playlistId: PlaylistId, scope: CoroutineScope, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        scope.launch {
            val playlistItems = playlistRepository.getAllPlaylistItemsByPlaylistId(playlistId)
            if (playlistUtil.hasMixedAudio(playlistItems)) {
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.mixed_audio_playlist) },
                    text = { stringResource(R.string.mixed_audio_playlist_description) },
                    confirmButtonText = { stringResource(R.string.playlist_play_audio) },
                    dismissButtonText = { stringResource(R.string.text_to_speech) },
                    onConfirm = { scope.launch(block = PlayAllClickSuspendLambda(playlistItems, this@GetPlaylistsUiStateUseCase, 0)) },
                    onDismiss = { scope.launch(block = PlayAllClickSuspendLambda(playlistItems, this@GetPlaylistsUiStateUseCase, 1)) },
                )
                // Returning here leaves playback to the dialog buttons.
                return@launch
            }
            // Without mixed audio, 0 is chosen when any item isn't text-to-speech and 1 when all
            // are; an empty playlist also gets 1, since any() on an empty list is false.
            val classId = if (playlistItems.any { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }) 0 else 1
            PlayAllClickSuspendLambda(playlistItems, this@GetPlaylistsUiStateUseCase, classId).invoke(this)
        }
    }

    /**
     * Loads the current title before showing the dialog so the field is prefilled; a missing title
     * prefills an empty field. Same 1 to 256 character limits as creation.
     */
    fun onRenamePlaylistClick(
        playlistId: PlaylistId,
        scope: CoroutineScope,
        stateFlow: MutableStateFlow<DialogUiState<*>?>,
    ) {
        scope.launch {
            val playlistTitle = playlistRepository.getPlaylistTitle(playlistId).orEmpty()
            stateFlow.value = InputDialogUiState(
                title = { stringResource(R.string.rename) },
                textFieldLabel = { stringResource(R.string.enter_name) },
                initialValue = { playlistTitle },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                singleLine = true,
                minLength = 1,
                maxLength = 256,
                onConfirm = { textFieldValue ->
                    scope.launch {
                        // Unlike creation, no existing title is looked up before renaming.
                        playlistRepository.renamePlaylist(playlistId, textFieldValue)
                        stateFlow.value = null
                    }
                },
                onDismiss = { stateFlow.value = null },
                onDismissRequest = { stateFlow.value = null },
            )
        }
    }

    fun onDownloadAudioClick(playlistId: PlaylistId, scope: CoroutineScope) {
        scope.launch { AddToPlaylistNotifier(this@GetPlaylistsUiStateUseCase, playlistId, 2).invoke() }
    }

    /**
     * Deletes the downloaded audio files of the playlist's audio items.
     */
    fun onRemoveAudioClick(playlistId: PlaylistId, scope: CoroutineScope) {
        // Text-to-speech items are skipped; for the rest, assetId is passed as the audio id, the
        // same match mapPlaylists uses for its downloaded flag.
        scope.launch(ioDispatcher) {
            playlistRepository.getAllPlaylistItemsByPlaylistId(playlistId)
                .filter { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
                .forEach { downloadRepository.deleteDownloadedAudioByAudioId(it.assetId) }
        }
    }

    fun onDeletePlaylistClick(
        playlistId: PlaylistId,
        scope: CoroutineScope,
        stateFlow: MutableStateFlow<DialogUiState<*>?>,
    ) {
        // Deletion happens only on confirm, launched in the caller's scope.
        stateFlow.showMessageDialog(
            title = { stringResource(R.string.delete_playlist_title) },
            text = { stringResource(R.string.delete_playlist_message) },
            confirmButtonText = { stringResource(R.string.playlist_delete) },
            onConfirm = { scope.launch { playlistRepository.deletePlaylist(playlistId) } },
        )
    }

    /**
     * Records this screen under screenId with the localized playlists title and the route from
     * PlaylistsRoute.createRoute().
     */
    fun saveScreenState(screenId: ScreenId, scope: CoroutineScope) {
        scope.launch(ioDispatcher) {
            screensRepository.updateScreen(
                screenId,
                application.getString(R.string.playlists),
                null,
                PlaylistsRoute.createRoute(),
            )
        }
    }

    /**
     * Syncs the playlists with the server; [refreshingFlow] is true until the sync work ends.
     */
    fun onRefresh(scope: CoroutineScope, refreshingFlow: MutableStateFlow<Boolean>) {
        // The flag goes up before scheduling; first suspends until one emission has every work
        // info finished. An empty list satisfies all(), so an emission with no work infos also
        // ends the refresh.
        scope.launch {
            refreshingFlow.value = true
            workScheduler.schedulePlaylistUpdate().workInfosLiveData.asFlow()
                .first { workInfos -> workInfos.all { it.state.isFinished } }
            refreshingFlow.value = false
        }
    }

    /**
     * The voice types offered when adding to a playlist; none outside add-to-playlist mode.
     */
    suspend fun getAddToPlaylistItems(
        addToPlaylistMode: Boolean,
        localeIso3: LocaleIso3?,
        itemId: ItemId?,
        subitemId: SubitemId?,
    ): List<AudioPlaybackVoiceType> =
        if (addToPlaylistMode) loadAudioTypes(networkUtil.isConnected(), localeIso3, itemId, subitemId) else emptyList()

    /**
     * Opens the sheet that picks the voice types to add, over [audioTypes].
     */
    fun onAudioTypesClick(
        localeIso3: LocaleIso3?,
        itemId: ItemId?,
        scope: CoroutineScope,
        subitemId: SubitemId?,
        itemTitle: String?,
        audioTypes: List<AudioPlaybackVoiceType>,
    ) {
        // The sheet gets the shared selectedAudioTypesFlow itself, so its edits reach
        // preparePlaylistItemsToAdd. plus appends a type even when it is already selected, and
        // minus drops only its first occurrence.
        audioTypesBottomSheetFlow.value = PlaylistAudioTypesBottomSheetUiState(
            audioTypes,
            selectedAudioTypesFlow,
            subitemId,
            itemTitle,
            onCloseAudioTypesBottomSheet = ::onDismissAudioTypesBottomSheet,
            onAudioTypeSelected = { type -> selectedAudioTypesFlow.value = selectedAudioTypesFlow.value.plus(type) },
            onRemoveAudioType = { type -> selectedAudioTypesFlow.value = selectedAudioTypesFlow.value.minus(type) },
            onPlayClick = { type -> scope.launch { playAudioType(localeIso3, itemId, subitemId, type) } },
            onPauseClick = { mediaManager.pause() },
        )
    }

    /**
     * Plays the subitem (or the item's first subitem) in the given voice type, to preview it.
     */
    private suspend fun playAudioType(
        localeIso3: LocaleIso3?,
        itemId: ItemId?,
        subitemId: SubitemId?,
        audioType: AudioPlaybackVoiceType,
    ) {
        // The preview does nothing when the locale, item, first subitem, playlist item or media
        // item is missing.
        if (localeIso3 == null || itemId == null) return
        val previewSubitemId = subitemId
            ?: catalogRepository.getSubitemIdsByItemIdOrderByPosition(localeIso3, itemId).firstOrNull()
            ?: return
        // Content type falls back to DEFAULT, as in loadAudioTypes.
        val contentType = catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId) ?: ContentType.DEFAULT
        val audioPlaylistItem = getAudioPlaylistItemUseCase(localeIso3, itemId, previewSubitemId, contentType, audioType) ?: return
        val mediaItem = getMediaItemFromAudioPlaylistItemUseCase(audioPlaylistItem) ?: return
        // Plays just this one item, unshuffled, starting at once.
        mediaManager.playItems(listOf(mediaItem), shuffled = false, playWhenReady = true)
    }

    fun onCopyPlaylistClick(playlistId: PlaylistId, scope: CoroutineScope) {
        scope.launch { playlistUtil.duplicatePlaylist(playlistId) }
    }

    /**
     * Sharing is left to shareUtil, which also receives the three event flows of this class.
     */
    fun onSharePlaylistClick(
        playlistId: PlaylistId,
        scope: CoroutineScope,
        navigate: (NavAction) -> Unit,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    ) {
        shareUtil.sharePlaylist(
            coroutineScope = scope,
            navigate = navigate,
            playlistId = playlistId,
            dialogUiStateFlow = dialogUiStateFlow,
            showSignInEventFlow = showSignInEventFlow,
            showSignInAgainEventFlow = showSignInAgainEventFlow,
            restartAppEventFlow = restartAppEventFlow,
        )
    }

    /**
     * Variant 0 of PlaylistsActionLambda reports the sign-in to accountUtil; variant 1, below,
     * clears the sheet state and closes mediaManager.
     */
    fun onSignInSuccessful() = PlaylistsActionLambda(this, 0).invoke()

    fun onDismissAudioTypesBottomSheet() = PlaylistsActionLambda(this, 1).invoke()

    suspend fun getSubitemTitle(itemId: ItemId, subitemId: SubitemId): String? =
        contentRepository.getSubitemTitle(itemId, subitemId)

    /**
     * One card per playlist in the order of [sortType], each with the images of its items and a
     * live state that is true once every audio item of the playlist is downloaded. The flows read
     * by the caller only trigger the re-mapping; the cards are read from the repository.
     */
    suspend fun mapPlaylists(
        sortType: PlaylistsSortType,
        playlists: List<PlaylistEntity>,
        playlistItems: List<PlaylistItemEntity>,
        scope: CoroutineScope,
    ): List<PlaylistCardData> {
        // Cards follow the repository's order for sortType; each gets its own state flow in scope
        // starting at false, so a card shows not-downloaded until the first combined emission.
        val playlistCards = playlistRepository.getPlaylists(sortType).map { data: PlaylistCardUiData ->
            val downloadedStateFlow = combine(
                downloadRepository.glDatabase.downloadedAudioDao().findAllFlow(),
                playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(data.id),
            ) { downloadedAudios, items ->
                val audioItems = items.filter { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
                // Example: three items, one text-to-speech and two audio whose assetIds both
                // appear among downloaded audios, give true; a playlist of only text-to-speech
                // items gives false.
                audioItems.isNotEmpty() && audioItems.all { item -> downloadedAudios.any { it.audioId == item.assetId } }
            }.stateInDefault(scope, false)
            // Image asset ids are read once while mapping and don't follow later changes the way
            // the downloaded flag does.
            val imageAssetIds = playlistRepository.userDataDatabase.playlistItemDao()
                .selectImageAssetIdsByPlaylistId(playlistId = data.id)
            PlaylistCardData(data, imageAssetIds, downloadedStateFlow)
        }
        // Returned as a Compose snapshot list, whose later changes Compose can observe.
        return playlistCards.toMutableStateList()
    }

    /**
     * Expands subitems by the selected voice types, subitem first, skipping any pair
     * GetAudioPlaylistItemUseCase can't resolve. Example: subitems [s1, s2] with types [A, B] give
     * s1/A, s1/B, s2/A, s2/B when all resolve.
     */
    suspend fun preparePlaylistItemsToAdd(
        subitemIds: List<SubitemId>,
        itemId: ItemId,
        localeIso3: LocaleIso3,
    ): List<PreparedPlaylistItem> {
        val items = mutableListOf<PreparedPlaylistItem>()

        for (individualSubitemId in subitemIds) {
            // The selection is read again for each subitem, so a change made while this runs can
            // affect only later subitems.
            for (audioTypeToAdd in selectedAudioTypesFlow.value) {
                val contentType =
                    catalogRepository.itemDao(localeIso3)?.findItemContentType(itemId)
                        ?: ContentType.DEFAULT

                val audioPlaylistItem: AudioPlaylistItem = getAudioPlaylistItemUseCase(
                    localeIso3,
                    itemId,
                    individualSubitemId,
                    contentType,
                    audioTypeToAdd,
                ) ?: continue

                // Prevent it from saving duplicate items
                val isPlaylistItemDuplicate = items.any {
                    // The test uses the resolved voice type, so two selected types that resolve to
                    // the same one give a single entry; it only sees entries prepared in this
                    // call, not ones already stored.
                    it.subitemId == individualSubitemId && it.audioVoiceType == audioPlaylistItem.audioVoiceType
                }

                if (!isPlaylistItemDuplicate) {
                    items += PreparedPlaylistItem(
                        localeIso3 = localeIso3,
                        itemId = itemId,
                        subitemId = individualSubitemId,
                        mediaUrl = audioPlaylistItem.mediaUrl,
                        audioId = audioPlaylistItem.audioId.value,
                        audioVoiceType = audioPlaylistItem.audioVoiceType,
                    )
                }
            }
        }

        return items
    }
}
