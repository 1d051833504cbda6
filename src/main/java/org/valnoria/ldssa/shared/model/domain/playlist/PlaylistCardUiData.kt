/*
 * Carries what a playlist card shows: an id, a title, an item count and a share type that may be
 * null.
 */
package org.valnoria.ldssa.shared.model.domain.playlist

import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

data class PlaylistCardUiData(
    val id: PlaylistId,
    val title: String,
    val shareType: ShareType?,
    val itemCount: Int,
)
