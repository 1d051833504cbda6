/*
 * Two-field result row pairing an image asset id with the id of the paragraph it is attached to.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedimage

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.ParagraphId

data class AssociatedImageMarginIndicatorInfo(
    val imageAssetId: ImageAssetId,
    val paragraphId: ParagraphId,
)
