/*
 * Item click handler that, in the given scope, opens an item's content from its share URL when
 * variant is 0, or from the item and subitem resolved from the URL path for any other variant.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.mobile.navigation.NavAction

internal class GoToContentAction(
    private val useCase: GetPlaylistUiStateUseCase,
    private val scope: CoroutineScope,
    private val navigate: (NavAction) -> Unit,
    private val variant: Int,
) : (PlaylistItem) -> Unit {
    override fun invoke(playlistItem: PlaylistItem) {
        scope.launch {
            if (variant == 0) {
                useCase.goToContentByShareUrl(playlistItem, navigate)
            } else {
                useCase.goToContentByUri(playlistItem, navigate)
            }
        }
    }
}
