/*
 * Click handler that reads the card's viewListItem.id when clicked and passes it to
 * onPlaylistClick. All three classId branches do the same.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import org.valnoria.ldssa.shared.model.domain.PlaylistId

class PlaylistsCardKtExternalSyntheticLambda29(val onPlaylistClick: Function1<PlaylistId, Unit>, val playlistCardData: PlaylistCardData, val classId: Int) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                val id = playlistCardData.viewListItem.id
                onPlaylistClick.invoke(id)
            }
            1 -> {
                val id = playlistCardData.viewListItem.id
                onPlaylistClick.invoke(id)
            }
            else -> {
                val id = playlistCardData.viewListItem.id
                onPlaylistClick.invoke(id)
            }
        }
    }
}
