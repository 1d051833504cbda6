/*
 * Backs the screen that lists the downloaded audio or video files of one content item, chosen by
 * the saved-state arguments "itemId" and "audioType". DownloadRepository supplies the list, which
 * is reloaded whenever the sort-by-size preference changes or refreshFlow is incremented, and is
 * sorted by size (largest first) or by display title. Tapping an item starts playback from
 * position zero, and for video it also opens the video player. Deleting one item or the whole
 * collection goes through a confirmation dialog held in dialogUiStateFlow, and each finished
 * deletion bumps refreshFlow so the list is queried again.
 */
package org.valnoria.ldssa.ux.downloadedmedia.items

import android.app.Application
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideo
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.ui.activity.NavBarInfo

@Stable
@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class DownloadedMediaItemsViewModel @Inject constructor(
    private val application: Application,
    private val settingsRepository: SettingsRepository,
    private val downloadRepository: DownloadRepository,
    private val contentRepository: ContentRepository,
    private val mediaManager: MediaManager,
    private val mediaUtil: MediaUtil,
    private val internalIntents: InternalIntents,
    getDownloadedMediaItemsUseCase: GetDownloadedMediaMenuItemsUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {
    /**
     * Collection deletion launches here rather than in viewModelScope, so that work runs in the
     * injected external scope instead of the ViewModel's own.
     */
    private val appScope: CoroutineScope = externalScope

    /**
     * Both arguments are required: a missing value throws IllegalArgumentException while the
     * ViewModel is being constructed.
     */
    private val itemId: ItemId = savedStateHandle.get<String>("itemId")?.let { ItemId(it) }
        ?: throw IllegalArgumentException(createSaveStateErrorMessage("itemId"))
    private val audioType: AudioPlaybackVoiceType =
        savedStateHandle["audioType"] ?: throw IllegalArgumentException(createSaveStateErrorMessage("audioType"))

    /**
     * Holds false until the preference flow emits, so the first list is ordered by title.
     */
    private val mediaSortBySizeFlow = settingsRepository.devicePreferenceDataSource.mediaSortBySizePref.flow
        .stateInDefault(viewModelScope, false)

    private val navBarInfoFlow: MutableStateFlow<NavBarInfo?> = MutableStateFlow(null)

    /**
     * Only its changes matter: the combine below ignores the number, and each increment just
     * forces a new query.
     */
    private val refreshFlow = MutableStateFlow(0)

    /**
     * Any new comparator or refresh tick triggers a fresh repository query, and mapLatest cancels
     * a query still running when a newer trigger arrives. For example, deleting an item moves
     * refreshFlow from 0 to 1, combine re-emits the current comparator, and the list reloads with
     * the same ordering. Because refreshFlow is a StateFlow it has a value at once, so combine
     * emits as soon as the comparator arrives. Until then the list is empty.
     */
    private val downloadedItemsFlow = mediaSortBySizeFlow
        .map { sortBySize ->
            if (sortBySize) compareByDescending<DownloadedMediaItem> { it.size } else compareBy { it.displayTitle }
        }
        .combine(refreshFlow) { comparator, _ -> comparator }
        .mapLatest { comparator ->
            downloadRepository.getDownloadedMediaItems(itemId, audioType).sortedWith(comparator)
        }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Null means no dialog is shown; showMessageDialog sets a state here and dismissDialog clears
     * it.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    // the sort toggle offered in the menu is the opposite of the current sort
    private val appBarMenuItemsFlow = mediaSortBySizeFlow.flatMapLatest { sortBySize ->
        if (sortBySize) {
            // Writing the preference re-emits mediaSortBySizeFlow, which rebuilds these menu items
            // and also re-sorts the downloaded list. The menu state stays null until the use case
            // emits.
            getDownloadedMediaItemsUseCase(
                sortBySize = true,
                onToggleSort = { settingsRepository.setMediaSortBySizeAsync(false) },
                onDeleteCollection = { deleteCollection() }
            )
        } else {
            getDownloadedMediaItemsUseCase(
                sortBySize = false,
                onToggleSort = { settingsRepository.setMediaSortBySizeAsync(true) },
                onDeleteCollection = { deleteCollection() }
            )
        }
    }.stateInDefault(viewModelScope, null)

    /**
     * The two callbacks are method references, so the UI can only select an item or request its
     * delete confirmation.
     */
    val uiState = DownloadedMediaItemsUiState(
        navBarInfoFlow,
        appBarMenuItemsFlow,
        dialogUiStateFlow,
        downloadedItemsFlow,
        ::selectDownloadedItem,
        ::deleteDownloadedItemDialog,
    )

    init {
        viewModelScope.launch(ioDispatcher) {
            // A missing title becomes an empty string and HTML is stripped. The nav bar info stays
            // null until this IO coroutine finishes.
            navBarInfoFlow.value = NavBarInfo(contentRepository.getTitleByItemId(itemId).orEmpty().removeHtml(), null, null)
        }
    }

    /**
     * Audio and video both look up the tapped item's own title and start playback at 0L. Only
     * video then navigates to the video player, after playItem has been called. Any other media
     * type only logs an error.
     */
    private fun selectDownloadedItem(downloadedItem: DownloadedMediaItem) {
        when (downloadedItem.mediaType) {
            ItemMediaType.AUDIO -> {
                viewModelScope.launch {
                    val title = contentRepository.getTitleByItemId(downloadedItem.itemId).orEmpty().removeHtml()
                    val mediaItem = mediaUtil.getMediaItemFromDownloadedMediaItem(downloadedItem, title)
                    mediaManager.playItem(mediaItem, 0L)
                }
            }
            ItemMediaType.VIDEO -> {
                viewModelScope.launch {
                    val title = contentRepository.getTitleByItemId(downloadedItem.itemId).orEmpty().removeHtml()
                    val mediaItem = mediaUtil.getMediaItemFromDownloadedMediaItem(downloadedItem, title)
                    mediaManager.playItem(mediaItem, 0L)
                    navigate(InternalIntents.showVideoPlayerIntent(application))
                }
            }
            else -> Logger.e { "Cannot play media for unexpected type [${downloadedItem.mediaType}]" }
        }
    }

    private fun deleteDownloadedItemDialog(downloadedItem: DownloadedMediaItem) = showMessageDialog(
        dialogUiStateFlow = dialogUiStateFlow,
        title = { stringResource(R.string.confirm) },
        text = { stringResource(R.string.confirm_remove_file, downloadedItem.displayTitle.replace("\n", " ")) },
        confirmButtonText = { stringResource(R.string.remove) },
        onConfirm = {
            viewModelScope.launch {
                // If the item's audioId or videoId is null, nothing is deleted, but the refresh
                // below still runs.
                when (downloadedItem.mediaType) {
                    ItemMediaType.AUDIO -> downloadedItem.audioId?.let { downloadRepository.deleteDownloadedAudioByAudioId(it) }
                    ItemMediaType.VIDEO -> downloadedItem.videoId?.let { downloadRepository.deleteDownloadedVideoByVideoId(it) }
                    else -> Logger.e { "Cannot delete media for unexpected type [${downloadedItem.mediaType}]" }
                }
                // The refresh runs after the delete returns in the same coroutine, so the reload
                // reflects the removal. The dialog is dismissed right away and does not wait for
                // this coroutine.
                refreshFlow.update { it + 1 }
            }
            dialogUiStateFlow.dismissDialog()
        },
        dismissButtonText = { stringResource(R.string.cancel) },
        onDismiss = {},
    )

    /**
     * The collection object only carries the title into the dialog; the dialog reads nothing but
     * collection.title. A missing title becomes "".
     */
    private fun deleteCollection() {
        appScope.launch(ioDispatcher) {
            val title = contentRepository.getTitleByItemId(itemId) ?: ""
            val collection = DownloadedMediaCollection(itemId, 0L, 0L, title, audioType, null)
            appScope.launch(ioDispatcher) {
                deleteCollectionDialog(collection)
            }
        }
    }

    /**
     * Its text uses the same confirm_remove_file string as the single-item dialog, filled with the
     * collection title.
     */
    private fun deleteCollectionDialog(collection: DownloadedMediaCollection) = showMessageDialog(
        dialogUiStateFlow = dialogUiStateFlow,
        title = { stringResource(R.string.confirm) },
        text = { stringResource(R.string.confirm_remove_file, collection.title) },
        confirmButtonText = { stringResource(R.string.remove) },
        onConfirm = {
            deleteCollectionMedia()
            dialogUiStateFlow.dismissDialog()
        },
        dismissButtonText = { stringResource(R.string.cancel) },
        onDismiss = {},
    )

    private fun deleteCollectionMedia() {
        appScope.launch(ioDispatcher) {
            // Any voice type other than DEFAULT removes that voice type's audio downloads for the
            // item. DEFAULT removes all of the item's video downloads instead.
            if (audioType != AudioPlaybackVoiceType.DEFAULT) {
                removeDownloadedAudio(downloadRepository.getAllDownloadedAudioByItemId(itemId, audioType))
            } else {
                removeDownloadedVideo(downloadRepository.getAllDownloadedVideoByItemId(itemId))
            }
            // Incrementing after the deletions in the same coroutine makes the list reload only
            // once every file has been removed.
            refreshFlow.update { it + 1 }
        }
    }

    /**
     * Deletes the entries one by one in list order, and an empty list does nothing.
     */
    private suspend fun removeDownloadedAudio(downloadedAudioList: List<DownloadedAudio>) {
        downloadedAudioList.forEach { downloadRepository.deleteDownloadedAudio(it) }
    }

    /**
     * Deletes the entries one by one in list order, and an empty list does nothing.
     */
    private suspend fun removeDownloadedVideo(downloadedVideoList: List<DownloadedVideo>) {
        downloadedVideoList.forEach { downloadRepository.deleteDownloadedVideo(it) }
    }
}
