/*
 * Holds one lesson catalog entry with its URI, title and item id; the image asset id and the image
 * renditions may each be null.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId

data class EQRSLessonCatalogSourceItem(
    val uri: String,
    val title: String,
    val imageAssetId: ImageAssetId?,
    val imageRenditions: ImageRenditions?,
    val itemId: ItemId,
)
