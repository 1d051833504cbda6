/*
 * Ties a cast player and an audio player to the service's lifetime: onCreate adds both to the
 * playlist manager's player list, and onDestroy releases every listed player, then removes these
 * two.
 */
package org.valnoria.mobile.media.service

import com.devbrackets.android.playlistcore.service.BasePlaylistService
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.data.LdsMediaItem
import org.valnoria.mobile.media.manager.LdsPlaylistManager
import org.valnoria.mobile.media.player.AudioApi
import org.valnoria.mobile.media.player.CastApi

abstract class LdsMediaService<I : LdsMediaItem> : BasePlaylistService<I, LdsPlaylistManager<I>>() {

    abstract val castManager: CastManager
    abstract val castApi: CastApi<I>
    abstract val audioApi: AudioApi<I>

    override fun onCreate() {
        super.onCreate()
        addPlayerApis()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayerApis()
        removePlayerApis()
    }

    protected open fun addPlayerApis() {
        // Indexes 0 and 1 put castApi ahead of audioApi, in front of any players already listed.
        playlistManager.mediaPlayers.add(0, castApi)
        playlistManager.mediaPlayers.add(1, audioApi)
    }

    protected open fun releasePlayerApis() {
        playlistManager.mediaPlayers.forEach {
            it.release()
        }
    }

    protected open fun removePlayerApis() {
        // castApi and audioApi must still return the instances added in onCreate for these
        // removals to match.
        playlistManager.mediaPlayers.remove(castApi)
        playlistManager.mediaPlayers.remove(audioApi)
    }

}
