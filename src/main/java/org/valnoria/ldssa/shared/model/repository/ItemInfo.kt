/*
 * Plain value type pairing an item's title with an optional id and image data.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The image fields default to null, so callers only need to pass itemId and title.
 */
data class ItemInfo(
    val itemId: ItemId?,
    val title: String,
    val imageRenditions: ImageRenditions? = null,
    val imageAssetId: ImageAssetId? = null,
)
