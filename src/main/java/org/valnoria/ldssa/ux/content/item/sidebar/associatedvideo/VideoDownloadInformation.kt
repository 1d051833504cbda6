/*
 * Immutable value grouping item, subitem and video ids with a URL, title and prompt text.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

data class VideoDownloadInformation(
    val itemId: String,
    val subitemId: String,
    val url: String,
    val videoId: String,
    val title: String,
    val promptContent: String
)
