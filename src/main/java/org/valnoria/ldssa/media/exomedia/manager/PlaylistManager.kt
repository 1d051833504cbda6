/*
 * Adapts the default playlist manager for MediaItem to string ids. Each id string is stored as its
 * hashCode in the inherited id and currentItem. Cast support is always reported as enabled.
 */
package org.valnoria.ldssa.media.exomedia.manager

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.media.exomedia.data.MediaItem
import org.valnoria.ldssa.media.exomedia.service.MediaService
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.manager.DefaultPlaylistManager

/**
 * Holds all the info for the active playlist, plus provides access to navigate around the playlist.
 */
@Singleton
class PlaylistManager @Inject constructor(
    application: Application,
    castManager: CastManager
) : DefaultPlaylistManager<MediaItem>(application, castManager, MediaService::class.java) {

    var subitemId = ""
    var activeStudyPlanId = ""

    fun setPlaylistId(itemId: String, subItemId: String) {
        // Only the hash of itemId is kept, so isSamePlaylistItemId compares hashes. The subitem id
        // stays a raw string.
        id = itemId.hashCode()
        subitemId = subItemId
    }

    fun setCurrentSubitemId(subItemId: String) {
        // This changes only currentItem. subitemId keeps its value.
        currentItem = subItemId.hashCode()
    }

    fun isSamePlaylistItemId(itemId: String): Boolean {
        return id == itemId.hashCode()
    }

    override fun getCastEnabled(): Boolean {
        return true
    }
}
