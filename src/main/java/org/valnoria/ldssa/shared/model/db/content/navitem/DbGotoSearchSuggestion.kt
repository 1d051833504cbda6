/*
 * Carries one go-to search suggestion as plain strings read from nav_item and turns it into the
 * typed GotoSearchSuggestion.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class DbGotoSearchSuggestion(
    val subitemId: String,
    val itemId: String,
    val title: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
) {
    /**
     * Wraps both ids in their value types; every field of the result not passed here keeps its
     * default.
     */
    fun toGotoSearchSuggestion() = GotoSearchSuggestion(
        subitemId = SubitemId(subitemId),
        itemId = ItemId(itemId),
        title = title,
        imageRenditions = imageRenditions,
        imageAssetId = imageAssetId,
    )
}
