/*
 * Immutable value pairing an item and subitem id with a video id.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

data class VideoInformation(
    val itemId: String,
    val subitemId: String,
    val videoId: String
)
