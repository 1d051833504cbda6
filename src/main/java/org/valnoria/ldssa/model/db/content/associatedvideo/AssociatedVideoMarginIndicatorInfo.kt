/*
 * Pairs a video asset id with its paragraph id, built from two result columns by
 * FindTitleByIdCallable.
 */
package org.valnoria.ldssa.model.db.content.associatedvideo

import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.mobile.data.VideoAssetId

data class AssociatedVideoMarginIndicatorInfo(
    val videoAssetId: VideoAssetId,
    val paragraphId: ParagraphId,
)
