/*
 * Room entity for a video tied to a subitem through subitem_id; poster_url may be NULL while title
 * and video_id are required, and both ids use inline value types.
 */
package org.valnoria.ldssa.model.db.content.relatedvideoitem

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.RelatedVideoItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.VideoAssetId

@Entity
data class RelatedVideoItem(
    @PrimaryKey val id: RelatedVideoItemId,
    @ColumnInfo(name = "subitem_id") val subitemId: SubitemId,
    @ColumnInfo(name = "poster_url") val posterUrl: String?,
    @ColumnInfo(name = "video_id") val videoId: VideoAssetId,
    @ColumnInfo(name = "title") val title: String,
)
