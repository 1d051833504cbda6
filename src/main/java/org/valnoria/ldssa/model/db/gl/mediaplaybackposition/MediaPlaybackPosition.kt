/*
 * Room entity that stores one saved playback position per row, keyed by its id, for media
 * identified by item, subitem, media type and media id.
 */
package org.valnoria.ldssa.model.db.gl.mediaplaybackposition

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.shared.model.domain.MediaPlaybackPositionId

@Entity
data class MediaPlaybackPosition(
    @PrimaryKey val id: MediaPlaybackPositionId,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val type: ItemMediaType,
    val mediaId: String,
    val playbackPosition: Int,
)
