/*
 * Suspends until the preview data flow emits, then returns that first value and stops collecting.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData

internal suspend fun Flow<PlaylistScreenUiData>.firstPlaylistPreviewScreenUiData(): PlaylistScreenUiData {
    return this.first()
}
