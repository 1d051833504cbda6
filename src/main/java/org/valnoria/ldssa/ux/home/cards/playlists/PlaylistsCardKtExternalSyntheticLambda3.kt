/*
 * Redraw callback that re-invokes MediumCard when classId is 0 and CompactCard for any other
 * value, passing the captured playlistsCardUiState and the caller's composer.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl

// The captured changed flags are not used; the recomposition always passes 1.
class PlaylistsCardKtExternalSyntheticLambda3(val playlistsCardUiState: PlaylistsCardUiState, changed: Int, val classId: Int) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // Both cards get this same value, whatever changedFlags holds.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        when (classId) {
            0 -> PlaylistsCardKt.MediumCard(playlistsCardUiState, composer, updateChangedFlags)
            else -> PlaylistsCardKt.CompactCard(playlistsCardUiState, composer, updateChangedFlags)
        }
    }
}
