/*
 * Handles a tap on a playlist in one of two modes. Outside add-to-playlist mode it only navigates
 * to the playlist's route. In add mode it first asks the repository how the playlist is shared,
 * and shows an error dialog if the playlist is shared with the user. Otherwise it hands the
 * addition to the use case, passing the dialog flow, locale, item, subitem, collection and
 * back-stack callback.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistRoute
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class PlaylistClickAction(
    private val addToPlaylistMode: Boolean,
    private val playlistId: PlaylistId?,
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    private val navigate: (NavAction) -> Unit,
    private val useCase: GetPlaylistsUiStateUseCase,
    private val locale: LocaleIso3?,
    private val itemId: ItemId?,
    private val subitemId: SubitemId?,
    private val navCollectionId: NavCollectionId?,
    private val popBackStack: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val playlistId = this.playlistId
        if (!addToPlaylistMode) {
            // In browse mode, a null playlist id makes the tap do nothing.
            if (playlistId != null) {
                navigate.invoke(NavAction.Navigate(NavRoute(PlaylistRoute.createRoute(playlistId))))
            }
            return
        }
        // With no playlist id the repository lookup is skipped, so shareType is null and neither
        // branch below runs.
        val shareType = if (playlistId == null) null else useCase.playlistRepository.getPlaylistSharedType(playlistId)
        if (shareType == ShareType.SHARED_WITH_ME) {
            // items cannot be added to a playlist shared by someone else
            dialogUiStateFlow.showMessageDialog(
                text = { stringResource(R.string.playlists_add_error) },
            )
        } else if (playlistId != null) {
            // This call is reached only for a known id whose share type is not SHARED_WITH_ME,
            // which includes a null share type from the repository.
            useCase.onAddItemToPlaylist(
                dialogUiStateFlow,
                playlistId,
                locale,
                itemId,
                subitemId,
                navCollectionId,
                popBackStack,
            )
        }
    }
}
