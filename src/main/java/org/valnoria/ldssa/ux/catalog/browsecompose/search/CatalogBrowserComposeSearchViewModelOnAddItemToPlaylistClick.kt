/*
 * Adds one catalog item's audio to a playlist in response to a search-screen click, after checking
 * that the item is usable. A download check runs first, followed by a check that all identifiers
 * are present. The remote item limit and the source type then decide whether to show a warning
 * dialog through dialogUiStateFlow. Otherwise, the function resolves the content type and
 * preferred voice and stores the resulting audio as a playlist item.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

internal suspend fun CatalogBrowserComposeSearchViewModel.onAddItemToPlaylistClick(
    itemId: ItemId?,
    locale: LocaleIso3?,
    playlistId: PlaylistId?,
    subItemId: SubitemId?
) {
    // The download check gets the still-nullable ids, and with showDialogOnError it reports
    // failures itself, so the early return needs no extra message.
    val isDownloaded = playlistUtil.checkAndHandleDownloadFailure(
        itemId = itemId,
        locale = locale,
        showMessageState = dialogUiStateFlow,
        showDialogOnError = true
    )
    if (!isDownloaded) {
        return
    }

    // Missing ids end the call silently, without any dialog.
    if (playlistId == null ||
        locale == null ||
        itemId == null ||
        subItemId == null
    ) {
        return
    }

    val allowedTotal = remoteConfig.getLong("maxPlaylistItemCount")
    val totalTracks = playlistRepository.getCountByPlaylistId(playlistId)
    val sourceType = catalogRepository.getSourceTypeByItemId(locale, itemId)
    // Branch order matters: a SECURE item gets the subscription warning even when the playlist is
    // also full.
    when {
        sourceType == CatalogItemSourceType.SECURE -> {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.gl_app_warning_subscription_needed) },
                text = { stringResource(R.string.gl_app_warning_not_allowed_to_create_playlist) }
            )
        }
        // With a limit of 50, a playlist holding 50 tracks gives 51 > 50 and shows the warning,
        // while 49 tracks gives 50 and the item is added.
        totalTracks + 1 > allowedTotal -> {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.warning_audio_playlist_too_long_title) },
                text = { stringResource(R.string.warning_audio_playlist_too_long_message) }
            )
        }
        else -> {
            // Items without a known content type are treated as default content
            val contentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT
            val audioVoiceType = when (contentType) {
                ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
                ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
            }
            // If the use case returns null, nothing is added and no dialog appears.
            val audioPlaylistItem = run {
                getAudioPlaylistItemUseCase(
                    localeIso3 = locale,
                    itemId = itemId,
                    subitemId = subItemId,
                    contentType = contentType,
                    fallbackType = audioVoiceType
                )
            } ?: return
            val audioId = audioPlaylistItem.audioId
            // The stored media type comes from the returned item, not from audioVoiceType
            // directly.
            playlistRepository.createAndAddPlaylistItem(
                playlistId = playlistId,
                locale = locale,
                catalogItemId = itemId,
                subitemId = subItemId,
                media = audioId,
                mediaType = audioPlaylistItem.audioVoiceType
            )
        }
    }
}
