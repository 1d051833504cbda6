package org.valnoria.ldssa.ux.main

import androidx.media3.common.MimeTypes

object CastUtils {

    /**
     * Maps a media item's MIME type to the content type handed to a receiver (a cast device or a
     * share target). Media3's placeholder types for unknown audio or video, and an empty type,
     * become the wildcard of their kind; HLS is given in the lower-case form; any other type is
     * passed through unchanged.
     */
    fun toCastMimeType(mimeType: String): String = when (mimeType) {
        MimeTypes.AUDIO_UNKNOWN -> "audio/*"
        MimeTypes.VIDEO_UNKNOWN, "" -> "video/*"
        MimeTypes.APPLICATION_M3U8 -> "application/x-mpegurl"
        else -> mimeType
    }
}
