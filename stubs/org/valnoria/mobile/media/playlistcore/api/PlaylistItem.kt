/*
 * Stand-in for the PlaylistCore library (vendored by the program under
 * org.valnoria.mobile.media), which no package registry serves. It has only the members the
 * program calls: what a playlist entry tells the player about itself.
 */
package org.valnoria.mobile.media.playlistcore.api

interface PlaylistItem {
    val id: Long
    val downloaded: Boolean
    val downloadedMediaUri: String?
    val mediaType: Int
    val mediaUrl: String?
    val mimeType: String?
    val thumbnailUrl: String?
    val artworkUrl: String?
    val title: String?
    val album: String?
    val artist: String?
}
