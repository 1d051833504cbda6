/*
 * Immutable holder of a video's ids, URL, title and prompt text.
 */
package org.valnoria.ldssa.ux.content.item.web

data class VideoDownloadData(
    val itemId: String,
    val subitemId: String,
    val url: String,
    val videoId: String,
    val title: String,
    val promptContent: String,
)
