package org.valnoria.ldssa.util

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import java.util.Locale

class MimeTypeUtil(
    private val application: Application
) {

    /**
     * Use the ContentResolver or the file name extension to discover the link's MimeType
     *
     * @param uri content link
     * @return The MimeType of the link
     */
    fun getMimeType(uri: String): String {
        // Content URIs ask the ContentResolver; a null type becomes an empty string.
        return when (Uri.parse(uri).scheme == ContentResolver.SCHEME_CONTENT) {
            true -> application.contentResolver?.getType(Uri.parse(uri)) ?: ""

            false -> {
                // Blank input yields an empty string.
                uri.trim { it <= ' ' }.ifEmpty { return "" }

                // extension keeps its leading '.'
                val extension = Uri.parse(uri)
                    .lastPathSegment
                    ?.let { segment ->
                        segment.lastIndexOf('.')
                            .takeIf { it != -1 && it < segment.length }
                            ?.let { segment.substring(it) }
                    }
                    ?.lowercase(Locale.ROOT)
                    ?: return ""

                // Extensions are compared lowercase with their dot, e.g. "a/Photo.JPG" gives
                // ".jpg"; no match gives an empty string.
                MediaType.entries.firstOrNull { it.extension == extension }?.mimeType ?: ""
            }
        }
    }

    /**
     * The media files the app shares or receives, by file name extension (lower case, with the
     * dot).
     */
    enum class MediaType(val extension: String, val mimeType: String) {
        JPEG(".jpg", "image/jpeg"),
        JPEG_LONG(".jpeg", "image/jpeg"),
        PNG(".png", "image/png"),
        GIF(".gif", "image/gif"),
        WEBP(".webp", "image/webp"),
        MP3(".mp3", "audio/mpeg"),
        M4A(".m4a", "audio/mp4"),
        MP4(".mp4", "video/mp4"),
    }
}
