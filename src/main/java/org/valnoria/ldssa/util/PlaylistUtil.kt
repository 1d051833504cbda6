/*
 * Decides which playlist entries can be played and hands them to the media player, and also offers
 * duplicate, delete, download-removal and sync helpers for playlists. In playAudio, a mixed list
 * first asks the listener which kind of audio to play and then runs again on the chosen part. Each
 * entry is then filtered by isTextToSpeechItemPlayable or isAudioItemPlayable, and
 * playFilteredList turns what is left into media items and starts playback. Both checks run with
 * dialogs off during bulk playback; isItemPlayable and addItemToQueue turn them on for single
 * items. Results of the text-to-speech check are kept in a per-call map so repeated items are
 * checked only once.
 */
package org.valnoria.ldssa.util

import androidx.compose.ui.res.stringResource
import co.touchlab.kermit.Logger
import io.reactivex.Observable
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.GetPlaylistMediaItemsUseCase
import org.valnoria.ldssa.R
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsPlaylistPlaybackSourceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCase
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class PlaylistUtil(
    val analytics: Analytics,
    val playlistRepository: PlaylistRepository,
    val catalogRepository: CatalogRepository,
    val downloadRepository: DownloadRepository,
    val getPlaylistMediaItemsUseCase: GetPlaylistMediaItemsUseCase,
    val mediaManager: MediaManager,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val networkUtil: NetworkUtil,
) {

    /**
     * Returns the launched Job at once; the filtering and playback happen inside it. When the
     * listener picks a side in the mixed-audio dialog, another Job is launched on the same scope,
     * so the returned Job does not cover that later playback.
     */
    fun playAudio(
        coroutineScope: CoroutineScope,
        showMessageState: MutableStateFlow<DialogUiState<*>?>,
        playlistId: PlaylistId,
        playlistItemsUiData: List<PlaylistItemUiData>,
        isPlaylistMode: Boolean,
        startingPlaylistItemId: PlaylistItemId?,
        playlistPlaybackSourceType: AnalyticsPlaylistPlaybackSourceType,
    ): Job {
        return coroutineScope.launch {
            // Mixing text-to-speech and recorded audio is not allowed: when the list holds both,
            // the listener picks one. Confirm plays only the recorded audio, dismiss only the
            // text-to-speech items.
            if (hasMixedAudio(playlistItemsUiData.map { it.item })) {
                // partition puts text-to-speech entries in the first list and every other media
                // type in the second. Each half holds one kind only, so the call made from the
                // dialog never reaches this branch again.
                val (textToSpeechItems, audioItems) = playlistItemsUiData.partition { it.item.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH }
                showMessageState.showMessageDialog(
                    title = { stringResource(R.string.playlist_mixed_audio_title) },
                    text = { stringResource(R.string.playlist_mixed_audio_message) },
                    confirmButtonText = { stringResource(R.string.playlist_play_audio) },
                    dismissButtonText = { stringResource(R.string.playlist_play_text_to_speech) },
                    onConfirm = {
                        playAudio(coroutineScope, showMessageState, playlistId, audioItems, isPlaylistMode, startingPlaylistItemId, playlistPlaybackSourceType)
                    },
                    onDismiss = {
                        playAudio(coroutineScope, showMessageState, playlistId, textToSpeechItems, isPlaylistMode, startingPlaylistItemId, playlistPlaybackSourceType)
                    },
                )
                // This pass stops here; nothing plays until the dialog is answered.
                return@launch
            }
            // Remembers full item download checks so each item is only checked once
            val fullItemDownloadCache = mutableMapOf<LocaleAndItemId, Boolean>()
            val playableItems =
                playlistItemsUiData
                    .filter { playlistItemUiData ->
                        if (playlistItemUiData.item.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
                            // Dialogs are off so that a list with many failing entries does not
                            // raise one dialog per entry; an empty result is reported once by
                            // playFilteredList.
                            isTextToSpeechItemPlayable(
                                playlistItemUiData = playlistItemUiData,
                                showMessageState = showMessageState,
                                showDialogOnError = false,
                                fullItemDownloadCache = fullItemDownloadCache,
                            )
                        } else {
                            // Audio entries do not use the cache; each one does its own network or
                            // download check.
                            isAudioItemPlayable(
                                item = playlistItemUiData.item,
                                showMessageState = showMessageState,
                                showDialogOnError = false,
                            )
                        }
                    }
                    .map { it.item }

            // The starting id is passed on unchanged and is looked up again in the filtered list,
            // because filtering can shift or remove its position.
            playFilteredList(
                isPlaylistMode = isPlaylistMode,
                startingPlaylistItemId = startingPlaylistItemId,
                playlistItems = playableItems,
                showMessageState = showMessageState,
            )
        }
    }

    internal suspend fun playFilteredList(
        isPlaylistMode: Boolean,
        startingPlaylistItemId: PlaylistItemId?,
        playlistItems: List<PlaylistItem>,
        showMessageState: MutableStateFlow<DialogUiState<*>?>,
    ) {
        // Covers an empty input list as well as a list whose entries were all filtered out.
        if (playlistItems.isEmpty()) {
            showMessageState.showMessageDialog(
                title = { stringResource(R.string.error) },
                text = { stringResource(R.string.playlist_no_playable_items) },
            )
            return
        }

        // Media items are built from the same list that is searched below, so startIndex is meant
        // to point into playlistMediaItems.
        val playlistMediaItems = getPlaylistMediaItemsUseCase(playlistItems)

        // Example: the items have ids [a, b, c] and the starting id is b, so the start is 1; if
        // the starting id is d, indexOfFirst gives -1 and takeIf turns that into null.
        val startIndex =
            if (startingPlaylistItemId != null) {
                // No index when no remaining item has this id, for example when the starting item
                // was dropped as unplayable or is of the audio not chosen: the player starts at the first.
                playlistItems.indexOfFirst { it.id == startingPlaylistItemId }.takeIf { it >= 0 }
            } else {
                0
            }

        // Playback always starts at offset 0 of the chosen item.
        mediaManager.playItems(
            items = playlistMediaItems,
            currentPosition = 0L,
            // isPlaylistMode tells that a playlist plays, not that it shuffles: the player plays it in order.
            shuffled = false,
            playWhenReady = true,
            currentWindowIndex = startIndex,
        )
    }

    /**
     * Adds one entry right after the current one. Example: with currentPosition 3, the item is
     * inserted at index 4.
     */
    fun addItemToQueue(
        coroutineScope: CoroutineScope,
        showMessageState: MutableStateFlow<DialogUiState<*>?>,
        playlistItemUiData: PlaylistItemUiData,
        currentPosition: Int,
    ) {
        coroutineScope.launch {
            val item = playlistItemUiData.item
            // The full item is installed or updated for every media type here, recorded audio
            // included, and a dialog is shown if that fails.
            val isDownloaded =
                checkAndHandleDownloadFailure(
                    itemId = playlistItemUiData.itemId,
                    locale = item.locale,
                    showMessageState = showMessageState,
                    showDialogOnError = true,
                )
            if (isDownloaded) {
                // If the use case returns no media item, the queue is left as it is and no message
                // is shown.
                getPlaylistMediaItemsUseCase(listOf(item)).firstOrNull()?.let { mediaItem ->
                    mediaManager.addMediaItem(index = currentPosition + 1, item = mediaItem)
                }
            }
        }
    }

    /**
     * Example: [TTS, TTS] gives false, [TTS, recorded] gives true, and an empty list gives false
     * because the set has no text-to-speech entry.
     */
    fun hasMixedAudio(playlistItems: List<PlaylistItem>): Boolean {
        val playlistMediaTypes = playlistItems.map { it.mediaType }.toSet()
        return playlistMediaTypes.contains(AudioPlaybackVoiceType.TEXT_TO_SPEECH) &&
            playlistMediaTypes.any { it != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
    }

    /**
     * Returns true whenever the network check passes, without looking at the local download.
     */
    suspend fun isAudioItemPlayable(
        item: PlaylistItem,
        showMessageState: MutableStateFlow<DialogUiState<*>?>,
        showDialogOnError: Boolean,
    ): Boolean {
        // If online, everything works
        if (networkUtil.isConnected(true)) {
            return true
        }

        // Otherwise, only downloaded audio will work
        val isDownloaded = downloadRepository.isAudioAssetDownloaded(audioAssetId = item.assetId)
        // An offline entry plays only if its asset is stored locally.
        if (isDownloaded) {
            return true
        }

        // Not online... not downloaded... notify user...
        if (showDialogOnError) {
            showMessageState.showMessageDialog(
                title = { stringResource(R.string.error) },
                text = { stringResource(R.string.audio_not_downloaded_) },
            )
        }

        // Returns false whether or not a dialog was shown; callers decide what to do with the
        // item.
        return false
    }

    /**
     * The cache is optional: with null, every call checks again and stores nothing.
     */
    suspend fun isTextToSpeechItemPlayable(
        playlistItemUiData: PlaylistItemUiData,
        showMessageState: MutableStateFlow<DialogUiState<*>?>,
        showDialogOnError: Boolean,
        fullItemDownloadCache: MutableMap<LocaleAndItemId, Boolean>?,
    ): Boolean {
        // An entry without an item id fails at once, and that result is not cached.
        val itemId = playlistItemUiData.itemId ?: return false
        val localeAndItemId = LocaleAndItemId(itemId = itemId, locale = playlistItemUiData.item.locale)

        // A stored false is returned as well, so a failed install is not tried again for other
        // entries with the same locale and item id during one pass.
        if (fullItemDownloadCache != null && fullItemDownloadCache.containsKey(localeAndItemId)) {
            return fullItemDownloadCache[localeAndItemId] ?: false
        }

        // Handle case where item has not been downloaded/installed
        val isPlayable =
            if (catalogAssetsUtil.isItemDownloaded(localeAndItemId)) {
                true
            } else {
                // Only reached when the item is not already present, so installed items avoid the
                // install or update attempt.
                checkAndHandleDownloadFailure(
                    itemId = itemId,
                    locale = playlistItemUiData.item.locale,
                    showMessageState = showMessageState,
                    showDialogOnError = showDialogOnError,
                )
            }

        // Both outcomes are stored, so the key is found by the containsKey check above on the next
        // call.
        fullItemDownloadCache?.put(localeAndItemId, isPlayable)
        return isPlayable
    }

    /**
     * Returns true only when installOrUpdateItemFull succeeds. A missing locale or item id gives
     * false with no dialog, even when showDialogOnError is true.
     */
    suspend fun checkAndHandleDownloadFailure(
        itemId: ItemId?,
        locale: LocaleIso3?,
        showMessageState: MutableStateFlow<DialogUiState<*>?>,
        showDialogOnError: Boolean,
    ): Boolean {
        locale ?: return false
        itemId ?: return false

        val localeAndItemId = LocaleAndItemId(itemId = itemId, locale = locale)
        val downloadResult = catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId)

        if (downloadResult) {
            return true
        }

        if (showDialogOnError) {
            // A missing title becomes an empty string, so the message is still shown without a
            // name.
            val title = catalogRepository.getItemTitle(localeAndItemId).orEmpty()
            showMessageState.showMessageDialog(
                text = { stringResource(R.string.download_failed, title) },
            )
        }

        return false
    }

    /**
     * Single-entry check with error dialogs on and no cache, for use outside bulk playback.
     */
    suspend fun isItemPlayable(
        playlistItemUiData: PlaylistItemUiData,
        showMessageState: MutableStateFlow<DialogUiState<*>?>,
    ): Boolean =
        if (playlistItemUiData.item.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
            isTextToSpeechItemPlayable(
                playlistItemUiData = playlistItemUiData,
                showMessageState = showMessageState,
                showDialogOnError = true,
                fullItemDownloadCache = null,
            )
        } else {
            isAudioItemPlayable(
                item = playlistItemUiData.item,
                showMessageState = showMessageState,
                showDialogOnError = true,
            )
        }

    /**
     * Copies a playlist and its items, in their order, into a new personal playlist titled after
     * the original. Nothing is made when the playlist is gone.
     */
    suspend fun duplicatePlaylist(playlistId: PlaylistId): PlaylistId? {
        // A playlist with no title is treated as gone, and null is returned before anything is
        // created.
        val title = playlistRepository.getPlaylistTitle(playlistId) ?: return null
        // Example: a playlist titled "Morning" gets the title "Morning (" followed by the copy
        // string and ")".
        val copyTitle = "$title (${Observable.application.getString(R.string.copy)})"
        val newPlaylistId = playlistRepository.createPlaylist(playlistTitle = copyTitle)
        // Positions are copied from the source items, so the copy keeps their order; each copied
        // item gets the current time as its added stamp.
        playlistRepository.getAllPlaylistItemsByPlaylistId(playlistId).forEach { item ->
            playlistRepository.addItemToPlaylist(
                playlistId = newPlaylistId,
                playlistItem = PlaylistItem(
                    id = newPlaylistId,
                    position = item.position,
                    assetId = item.assetId,
                    title = item.title,
                    author = item.author,
                    publication = item.publication,
                    mediaType = item.mediaType,
                    locale = item.locale,
                    imageAssetId = item.imageAssetId,
                    shareUrl = item.shareUrl,
                    added = Clock.System.now(),
                    sourceType = item.sourceType,
                ),
            )
        }
        // The new id is returned even when the source playlist had no items.
        return newPlaylistId
    }

    /**
     * Deletes the playlist with its items, closes the dialog and leaves the playlist screen.
     */
    suspend fun deletePlaylist(
        playlistId: PlaylistId,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        popBackStack: () -> Unit,
    ) {
        // The dialog is cleared and the screen left only after the repository delete returns; if
        // the delete throws, the dialog stays open and the screen stays.
        playlistRepository.deletePlaylist(playlistId)
        dialogUiStateFlow.value = null
        popBackStack()
    }

    /**
     * Removes the downloaded audio files of the items; text-to-speech items have none.
     */
    suspend fun removeDownloadedAudio(playlistItems: List<PlaylistItem>) {
        // Entries are looked up by assetId, so an asset used by several entries is deleted once
        // per entry.
        playlistItems
            .filter { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
            .forEach { downloadRepository.deleteDownloadedAudioByAudioId(it.assetId) }
    }

    /**
     * Sends a newly made playlist to the server: it is stamped as changed and the playlist sync
     * runs now.
     */
    suspend fun postPlaylistToRemote(playlistId: PlaylistId, playlistTitle: String) {
        // The title is used only for this log line.
        Logger.i { "Posting new playlist [$playlistTitle]" }
        // The playlist row is stamped as modified before the sync is scheduled, so the sync sees a
        // current modified time.
        playlistRepository.userDataDatabase.playlistDao().updateModified(playlistId = playlistId, lastModified = Clock.System.now())
        catalogAssetsUtil.workScheduler.schedulePlaylistSync(WorkScheduler.Delay.NONE)
    }

    /**
     * Sends the items just added to a playlist to the server: the playlist sync runs now instead of
     * after the usual delay. Nothing is sent for an empty list.
     */
    suspend fun postPlaylistItemsToRemote(
        itemsToAdd: List<GetPlaylistsUiStateUseCase.PreparedPlaylistItem>,
        playlistId: PlaylistId,
    ) {
        // Only whether the list is empty is read here; the items themselves are not used.
        if (itemsToAdd.isEmpty()) return
        // Same steps as postPlaylistToRemote: the playlist is stamped as modified and the sync is
        // scheduled with no delay.
        playlistRepository.userDataDatabase.playlistDao().updateModified(playlistId = playlistId, lastModified = Clock.System.now())
        catalogAssetsUtil.workScheduler.schedulePlaylistSync(WorkScheduler.Delay.NONE)
    }
}
