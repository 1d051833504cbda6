/*
 * Picks a playback speed by media item kind; a null item falls to defaultSpeed.
 */
package org.valnoria.ldssa.ux.main

import androidx.media3.common.MediaItem

import org.valnoria.ldssa.media.getContentType

import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.tukaani.xz.common.MediaItemExtras

internal fun audioPlaybackSpeedCustom(
    mediaItem: MediaItem?,
    defaultSpeed: Float,
    musicSpeed: Float,
    ttsSpeed: Float,
): Float =
    when {
        // The text-to-speech check runs first, so a music item in that player style still gets
        // ttsSpeed.
        mediaItem?.let { MediaItemExtras.getPlayerStyleType(it) } == MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> ttsSpeed
        mediaItem?.getContentType() == ContentType.MUSIC -> musicSpeed
        else -> defaultSpeed
    }
