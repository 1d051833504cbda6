/*
 * Room entity holding one saved playback position per row under a single id, while itemId,
 * subitemId, type and mediaId are the four values the DAO queries match rows on.
 */
package org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.MediaPlaybackPositionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

@Entity
data class MediaPlaybackPosition(
    @PrimaryKey
    val id: MediaPlaybackPositionId,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val type: ItemMediaType,
    val mediaId: String,
    val playbackPosition: Int,
)
