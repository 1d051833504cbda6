/*
 * Carries one content-item search suggestion: the item id, its title, its collection's title, and
 * optional image data.
 */
package org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId

data class ContentItemSearchSuggestion(
    val itemId: ItemId,
    val itemTitle: String,
    val collectionTitle: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
