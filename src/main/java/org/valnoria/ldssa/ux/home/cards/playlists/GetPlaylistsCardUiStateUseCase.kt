/*
 * Builds the home-screen playlists card from a coroutine scope and a navigation callback supplied
 * by the caller. Each emission of the repository's last-used playlist flow is remapped into card
 * data, and every playlist's items are looked up to collect their image ids, so three playlists
 * mean three item lookups per emission. The result is held as state in the given scope, with an
 * empty list as its initial value. Click handlers pass navigation actions to the callback, and
 * hide launches onHideClickAction in that same scope.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistRoute
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute

/**
 * Holds no state of its own, so each invoke builds a fresh card state.
 */
class GetPlaylistsCardUiStateUseCase @Inject constructor(
    private val application: Application,
    private val homeScreenRepository: HomeScreenRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val playlistRepository: PlaylistRepository,
) {

    /**
     * The card lists the playlists most recently used first, each with the images of its items,
     * and ends with the tile that starts a new playlist.
     */
    operator fun invoke(coroutineScope: CoroutineScope, navigate: (NavAction) -> Unit): PlaylistsCardUiState {
        // A one-element list holding the same asset as the tile data below.
        val createNewPlaylistImageAssetIds = listOf(HOME_NEW_PLAYLIST_IMAGE_ASSET_ID)
        // Apart from the playlist list, every flow here is a MutableStateFlow built once per call,
        // so the tile values never change afterwards. The item click casts its argument to
        // PlaylistId, so any other type throws ClassCastException. The new-playlist tile opens the
        // playlists screen with promptUserNewPlaylist set, while view-all opens it with the
        // defaults.
        return PlaylistsCardUiState(
            playlistCardListFlow = playlistRepository.getPlaylistsLastUsedFlow()
                .map { playlists ->
                    playlists.map { playlist ->
                        PlaylistCardData(
                            viewListItem = playlist,
                            imageAssetIds = playlistRepository.getAllPlaylistItemsByPlaylistId(playlist.id).map { it.imageAssetId },
                            // The card offers no download menu, so it never reads this state;
                            // null stands for a state that was not looked up.
                            allItemsDownloadedFlow = MutableStateFlow(null),
                        )
                    }
                }
                .stateInDefault(coroutineScope, emptyList()),
            createNewPlaylistImageAssetIdsFlow = MutableStateFlow(createNewPlaylistImageAssetIds),
            createNewPlaylistsFlow = MutableStateFlow(
                CreateNewPlaylistsData(
                    imageAssetId = HOME_NEW_PLAYLIST_IMAGE_ASSET_ID,
                    title = application.getString(R.string.playlist_add_button),
                    subtitle = application.getString(R.string.playlist_add_description),
                    onClick = { navigate(NavAction.Navigate(NavRoute(PlaylistsRoute.createRoute(promptUserNewPlaylist = true)))) },
                )
            ),
            onPlaylistItemClick = { item ->
                navigate(NavAction.Navigate(NavRoute(PlaylistRoute.createRoute(item as PlaylistId))))
            },
            onViewAllPlaylistsClick = { navigate(NavAction.Navigate(NavRoute(PlaylistsRoute.createRoute()))) },
            onHideClick = { coroutineScope.launch { onHideClickAction(this) } },
        )
    }

    /**
     * The card is disabled before the removal is logged.
     */
    suspend fun onHideClickAction(coroutineScope: CoroutineScope) {
        // Both calls use the same item type, so the card that is turned off is the one that is
        // logged.
        homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
        analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
    }

    companion object {
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.PLAYLISTS
        /**
         * Shared by the image list and the tile data, so both refer to one asset.
         */
        val HOME_NEW_PLAYLIST_IMAGE_ASSET_ID = ImageAssetId("fr09lma25udylulrusscs3ehok47gzp90nll4uko")
    }
}
