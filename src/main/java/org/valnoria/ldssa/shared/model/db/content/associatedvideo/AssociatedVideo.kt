/*
 * Room entity for a video attached to one paragraph of a subitem. It is keyed by its video asset
 * id and has optional stream, caption, image and text details.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedvideo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The subitem and paragraph columns compare case-insensitively. ContentMetaDataDao_Impl gathers
 * the still and thumbnail image ids and renditions from every row.
 */
@Entity
data class AssociatedVideo(
    @PrimaryKey
    val id: VideoAssetId,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val subitemId: SubitemId,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val paragraphId: ParagraphId,
    val hlsUrl: String?,
    val duration: Int?,
    val captionUrl: String?,
    val description: String?,
    val stillImageRenditions: ImageRenditions?,
    val stillImageAssetId: ImageAssetId?,
    val thumbnailImageRenditions: ImageRenditions?,
    val thumbnailImageAssetId: ImageAssetId?,
    val title: String?,
    val videoRenditions: String?,
    val keywords: String?,
)
