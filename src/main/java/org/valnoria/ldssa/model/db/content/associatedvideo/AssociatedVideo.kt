/*
 * Holds one associated video row as read from the database: the video asset id, the subitem and
 * paragraph it belongs to, and optional playback, caption, image and text fields. Only the three
 * identifiers are non-null, and every other property may be null.
 */
package org.valnoria.ldssa.model.db.content.associatedvideo

import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.data.VideoAssetId
import org.valnoria.mobile.image.ImageRenditions

data class AssociatedVideo(
    val id: VideoAssetId,
    val subitemId: SubitemId,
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
