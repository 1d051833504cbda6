package org.valnoria.mobile.image

/**
 * One rendition of an image: its url (or url part) and its size in pixels.
 */
data class ImageRendition(
    val url: String,
    val width: Int,
    val height: Int,
)
