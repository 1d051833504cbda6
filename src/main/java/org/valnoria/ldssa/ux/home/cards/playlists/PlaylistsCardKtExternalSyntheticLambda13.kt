/*
 * Redraws one of the five PlaylistsCardKt medium layouts, chosen by classId, with the captured
 * playlists, create-new data, items and click callback, using the composer handed in by the
 * caller.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.shared.model.domain.PlaylistId

// The captured changed flags are not used; the recomposition always passes 1.
class PlaylistsCardKtExternalSyntheticLambda13(val playlists: List<PlaylistCardData>, val createNewPlaylistsData: CreateNewPlaylistsData, val items: List<String?>, val onPlaylistClick: Function1<PlaylistId, Unit>, changed: Int, val classId: Int) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // Computed once before the branch, so every layout receives the same flag value; the
        // changedFlags argument never reaches any of them.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        // classId 0 to 3 pick the Four, Two, Five and Three layouts. Any other value, including a
        // negative one, falls to MediumOnePlaylists.
        when (classId) {
            0 -> PlaylistsCardKt.MediumFourPlaylists(playlists, createNewPlaylistsData, items, onPlaylistClick, composer, updateChangedFlags)
            1 -> PlaylistsCardKt.MediumTwoPlaylists(playlists, createNewPlaylistsData, items, onPlaylistClick, composer, updateChangedFlags)
            2 -> PlaylistsCardKt.MediumFivePlaylists(playlists, createNewPlaylistsData, items, onPlaylistClick, composer, updateChangedFlags)
            3 -> PlaylistsCardKt.MediumThreePlaylists(playlists, createNewPlaylistsData, items, onPlaylistClick, composer, updateChangedFlags)
            else -> PlaylistsCardKt.MediumOnePlaylists(playlists, createNewPlaylistsData, items, onPlaylistClick, composer, updateChangedFlags)
        }
    }
}
