/*
 * Holds one search suggestion: an item's id and title, its collection's title, and optional image
 * renditions and asset id.
 */
package org.valnoria.ldssa.model.db.catalog.searchsuggestion

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class ContentItemSearchSuggestion(
    val itemId: ItemId,
    val itemTitle: String,
    val collectionTitle: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
