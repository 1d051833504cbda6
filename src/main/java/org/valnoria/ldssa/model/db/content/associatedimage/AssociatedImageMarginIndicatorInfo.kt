/*
 * Projection row for image margin indicators, filled by column name from findItemsWithIndicator.
 */
package org.valnoria.ldssa.model.db.content.associatedimage

import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.mobile.data.ImageAssetId

data class AssociatedImageMarginIndicatorInfo(
    val imageAssetId: ImageAssetId,
    val paragraphId: ParagraphId
)
