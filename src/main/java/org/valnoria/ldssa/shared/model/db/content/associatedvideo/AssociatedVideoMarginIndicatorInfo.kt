/*
 * Pairs a video asset id with the id of its paragraph.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedvideo

import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.ParagraphId

data class AssociatedVideoMarginIndicatorInfo(
    val videoAssetId: VideoAssetId,
    val paragraphId: ParagraphId,
)
