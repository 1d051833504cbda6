/*
 * Appends every prepared item to one playlist with one repository call per item, in list order,
 * each awaited before the next starts; an empty list makes no calls.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.PlaylistId

class AddPreparedItemsLambda(
    private val preparedItems: List<GetPlaylistsUiStateUseCase.PreparedPlaylistItem>,
    private val useCase: GetPlaylistsUiStateUseCase,
    private val playlistId: PlaylistId,
) {
    suspend fun invoke() {
        preparedItems.forEach {
            // The raw audioId is wrapped in AudioAssetId before it is stored as the item's media.
            useCase.playlistRepository.createAndAddPlaylistItem(
                playlistId = playlistId,
                locale = it.localeIso3,
                catalogItemId = it.itemId,
                subitemId = it.subitemId,
                media = AudioAssetId(it.audioId),
                mediaType = it.audioVoiceType,
            )
        }
    }
}
