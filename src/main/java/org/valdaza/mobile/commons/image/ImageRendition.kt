/*
 * Holds one rendition's URL and its pixel width and height.
 */
package org.valdaza.mobile.commons.image

data class ImageRendition(
    val url: String,
    val width: Int,
    val height: Int,
)
