package org.valnoria.ldssa.ux.home.cards.playlists

import android.app.Application
import javax.inject.Inject
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil

class GetPlaylistsCardUiStateUseCase @Inject constructor(
    private val application: Application,
    private val homeScreenRepository: HomeScreenRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val playlistRepository: PlaylistRepository,
) {

    companion object {
        /**
         * Home screen item type this use case supplies the card for.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.PLAYLISTS
        /**
         * Fixed image asset id for the new-playlist entry, shared by every instance through the
         * companion.
         */
        val HOME_NEW_PLAYLIST_IMAGE_ASSET_ID = ImageAssetId("fr09lma25udylulrusscs3ehok47gzp90nll4uko")
    }
}
