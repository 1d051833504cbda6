/*
 * Room entity for one media file of a related video: media_url and type are required, while width,
 * height, file_size and the related_video_item_id link may each be NULL, so a row can exist
 * without a linked video.
 */
package org.valnoria.ldssa.model.db.content.relatedvideoitemsource

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.RelatedVideoItemId
import org.valnoria.ldssa.model.domain.inlinevalue.RelatedVideoItemSourceId

@Entity
data class RelatedVideoItemSource(
    @PrimaryKey val id: RelatedVideoItemSourceId,
    @ColumnInfo(name = "media_url") val mediaUrl: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "width") val width: Int?,
    @ColumnInfo(name = "height") val height: Int?,
    @ColumnInfo(name = "file_size") val fileSize: Long?,
    @ColumnInfo(name = "related_video_item_id") val relatedVideoItemId: RelatedVideoItemId?,
)
