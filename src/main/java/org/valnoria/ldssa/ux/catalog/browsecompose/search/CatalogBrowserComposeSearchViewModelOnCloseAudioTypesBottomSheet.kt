/*
 * Brings a playlist's entries for one subitem in line with the audio types selected in a bottom
 * sheet when that sheet closes. It reads the current entries once from a flow, deletes entries
 * whose type was deselected, then works out which selected types still lack an entry. Deletions
 * happen before the checks below, so they stay even when adding is refused. Adding is refused with
 * a warning dialog for secure items or when a remote-config size cap would be exceeded.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

internal suspend fun CatalogBrowserComposeSearchViewModel.onCloseAudioTypesBottomSheet(
    playlistId: PlaylistId?,
    locale: LocaleIso3,
    itemId: ItemId,
    subitemId: SubitemId,
) {
    // Without a playlist the function returns before the sheet state is cleared or the media
    // manager is closed.
    playlistId ?: return
    val playlistSubitemIds = playlistSubitemIdsFlow.first()
    val selectedAudioTypes = selectedAudioTypesFlow.value
    // Delete playlist items that were deselected
    playlistSubitemIds.filter {
        it.subitemId == subitemId && !selectedAudioTypes.contains(it.audioType)
    }.forEach {
        playlistRepository.deletePlaylistItem(playlistId, it.playlistItemId)
    }
    // Create and add playlist items that were selected
    val createAudioTypes = selectedAudioTypes.filter {
        // Example: existing types {A, B} and selection {B, C} means A is deleted above and only C
        // is created.
        !playlistSubitemIds.filter { it.subitemId == subitemId }.map { it.audioType }.contains(it)
    }

    val maxPlaylistItemCount = remoteConfig.getLong("maxPlaylistItemCount")
    val currentPlaylistCount = playlistRepository.getCountByPlaylistId(playlistId).toLong()
    val sourceType = catalogRepository.getSourceTypeByItemId(locale, itemId)
    when {
        sourceType == CatalogItemSourceType.SECURE -> {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.gl_app_warning_subscription_needed) },
                text = { stringResource(R.string.gl_app_warning_not_allowed_to_create_playlist) }
            )
            audioTypesBottomSheetFlow.value = null
            mediaManager.close()
        }
        // Example: with a cap of 50, a count of 49 plus two new types gives 51, which is refused,
        // while one new type gives exactly 50, which is allowed.
        currentPlaylistCount + createAudioTypes.size > maxPlaylistItemCount -> {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.warning_audio_playlist_too_long_title) },
                text = { stringResource(R.string.warning_audio_playlist_too_long_message) }
            )
            audioTypesBottomSheetFlow.value = null
            mediaManager.close()
        }
        else -> {
            createAudioTypes.forEach { audioType ->
                val contentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT
                // Audio types for which the use case returns null are skipped without notice.
                getAudioPlaylistItemUseCase(locale, itemId, subitemId, contentType, audioType)?.let { result ->
                    playlistRepository.createAndAddPlaylistItem(playlistId, locale, itemId, subitemId, result.audioId, result.audioVoiceType)
                }
            }
            audioTypesBottomSheetFlow.value = null
            mediaManager.close()
        }
    }
}
