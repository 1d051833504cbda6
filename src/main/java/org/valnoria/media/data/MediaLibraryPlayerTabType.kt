package org.valnoria.media.data

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The tabs of the full player, in the order they are shown: the player itself, then the queue
 * that plays next. A tab's index is its position here.
 */
enum class MediaLibraryPlayerTabType(@StringRes val titleResId: Int) {
    PLAYER(R.string.media_player_tab_player),
    PLAYING_NEXT(R.string.media_player_tab_playing_next),
}
