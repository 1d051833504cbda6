/*
 * Turns the repository's playlists, in the requested sort order, into card data for display. For
 * each playlist it builds a state flow from the observed downloaded-audio rows and the playlist's
 * item flow. It also loads the playlist's items once through a read-only database query. The flows
 * are started in the supplied coroutine scope and stay active until that scope is closed.
 * Playlists are handled one at a time, so each database load finishes before the next playlist
 * begins.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import androidx.room.util.performSuspending

import coil.util._Collections

import kotlin.ranges.RangesKt

import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.db.content.navitem.`NavItemDao_Impl$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlist.`PlaylistDao_Impl$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistCardUiData
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogViewModel$searchSuggestionsFlow$1`
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistCardData

class PlaylistsFlowLambda(
    private val useCase: GetPlaylistsUiStateUseCase,
    private val coroutineScope: CloseableCoroutineScope,
) {
    suspend fun invoke(sort: PlaylistsSortType, totalItemCount: Int, mode: Int): List<PlaylistCardData> {
        val playlists = useCase.playlistRepository.getPlaylists(sort)
        // map keeps the repository's order, so card order follows sort, and no playlists gives an
        // empty list.
        val playlistCards = playlists.map { data: PlaylistCardUiData ->
            val playlistRepository: PlaylistRepository = useCase.playlistRepository
            val downloadedAudioDao: DownloadedAudioDao_Impl = useCase.downloadRepository.glDatabase.downloadedAudioDao()
            // A separate observation of the DownloadedAudio table is created for each playlist, on
            // the DAO's own database.
            val downloadedAudioFlow = _Collections.createFlow(
                downloadedAudioDao.__db,
                arrayOf("DownloadedAudio"),
                `NavItemDao_Impl$$ExternalSyntheticLambda3`(downloadedAudioDao, 21),
            )
            val playlistItemsFlow = playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(data.id)
            // Combines the downloaded audio with the playlist's items; starts as false
            val downloadedStateFlow = RangesKt.stateInDefault(
                `FlowUtil$createFlow$$inlined$map$1`(
                    downloadedAudioFlow,
                    playlistItemsFlow,
                    `LinkDialogViewModel$searchSuggestionsFlow$1`(3, 4, null),
                ),
                coroutineScope,
                false,
            )
            val id: PlaylistId = data.id
            // The query is read-only and runs outside a transaction. Unlike the flows above, this
            // list is fetched once and does not update later.
            val playlistItems = performSuspending(
                playlistRepository.userDataDatabase.playlistItemDao().__db,
                true,
                false,
                `PlaylistDao_Impl$$ExternalSyntheticLambda2`(id, 13),
            )
            PlaylistCardData(data, playlistItems, downloadedStateFlow)
        }
        // The cards are returned as a Compose mutable state list rather than a plain list.
        return AnchoredGroupPath.toMutableStateList(playlistCards)
    }
}
