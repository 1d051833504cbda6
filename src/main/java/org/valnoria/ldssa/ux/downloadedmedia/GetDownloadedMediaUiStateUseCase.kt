/*
 * Shows confirmation dialogs for deleting downloaded media by writing them into the caller's
 * dialogUiStateFlow, and deletes only on confirm. The deletion runs in a coroutine launched in the
 * caller's coroutineScope on the injected ioDispatcher, so the confirm handler returns at once.
 * Both paths end in deleteCollectionMedia, which removes either the videos or one voice's audio
 * for the collection's item.
 */
package org.valnoria.ldssa.ux.downloadedmedia

import android.app.Application
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * The delete actions of the downloaded media screen: one collection, or all of them, each after
 * the user confirms.
 */
class GetDownloadedMediaUiStateUseCase(
    val application: Application,
    val downloadRepository: DownloadRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * On confirm, first() reads one snapshot of all collections, so collections downloaded after
     * it are kept; each one is deleted in turn in the same coroutine.
     */
    fun onClearAllClick(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, coroutineScope: CoroutineScope) {
        showMessageDialog(
            dialogUiStateFlow = dialogUiStateFlow,
            title = { stringResource(R.string.clear_downloaded_media) },
            text = { stringResource(R.string.confirm_remove_file, stringResource(R.string.downloaded_media)) },
            confirmButtonText = { stringResource(R.string.remove) },
            onDismiss = {},
            onConfirm = {
                coroutineScope.launch(ioDispatcher) {
                    downloadRepository.getAllDownloadedMediaCollectionsFlow().first().forEach { deleteCollectionMedia(it) }
                }
            },
        )
    }

    /**
     * The collection is captured when the dialog is built, and dismissing either dialog does
     * nothing.
     */
    fun onDeleteCollectionClick(
        collection: DownloadedMediaCollection,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        coroutineScope: CoroutineScope,
    ) {
        showMessageDialog(
            dialogUiStateFlow = dialogUiStateFlow,
            title = { stringResource(R.string.confirm) },
            text = { stringResource(R.string.confirm_remove_file, collection.title) },
            confirmButtonText = { stringResource(R.string.remove) },
            onDismiss = {},
            onConfirm = { coroutineScope.launch(ioDispatcher) { deleteCollectionMedia(collection) } },
        )
    }

    /**
     * DEFAULT is the collection of the item's videos; any other voice, the item's audio of that
     * voice.
     */
    private suspend fun deleteCollectionMedia(collection: DownloadedMediaCollection) {
        // The audio query is filtered by voice as well, so removing one voice's collection leaves
        // the item's other voices in place.
        if (collection.audioType != AudioPlaybackVoiceType.DEFAULT) {
            downloadRepository.getAllDownloadedAudioByItemId(collection.itemId, collection.audioType)
                .forEach { downloadRepository.deleteDownloadedAudio(it) }
        } else {
            downloadRepository.getAllDownloadedVideoByItemId(collection.itemId)
                .forEach { downloadRepository.deleteDownloadedVideo(it) }
        }
    }
}
