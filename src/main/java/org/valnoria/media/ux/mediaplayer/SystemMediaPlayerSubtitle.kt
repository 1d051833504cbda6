package org.valnoria.media.ux.mediaplayer

import android.content.Context
import org.valnoria.media.data.MediaLibraryPlayerStyleType

/**
 * The subtitle line of a media item as the player and the system's media controls show it: the
 * artist and the album title joined by " | ", the artist only when it is not blank. Radio has no
 * album line, so it shows the artist alone. Null when there is nothing to show.
 */
fun Context.formatSubtitleForSystemMediaPlayer(
    albumTitle: String,
    albumArtist: String?,
    playerStyleType: MediaLibraryPlayerStyleType?,
): String? {
    val artist = albumArtist?.takeIf { it.isNotBlank() }
    val title = albumTitle.takeIf { it.isNotBlank() && playerStyleType != MediaLibraryPlayerStyleType.RADIO }
    return listOfNotNull(artist, title).joinToString(" | ").ifEmpty { null }
}
