/*
 * Holds one row of a Room query for a go-to search suggestion, with the ids kept as plain strings,
 * and converts it into the domain GotoSearchSuggestion.
 */
package org.valnoria.ldssa.model.db.content.navitem

import androidx.room.ColumnInfo
import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class DbGotoSearchSuggestion(
    @ColumnInfo("subitem_id")
    val subitemId: String,

    @ColumnInfo("item_id")
    val itemId: String,

    @ColumnInfo("title")
    val title: String,

    @ColumnInfo("image_renditions")
    val imageRenditions: ImageRenditions?,

    @ColumnInfo("image_asset_id")
    val imageAssetId: ImageAssetId?,
) {
    /**
     * Wraps the raw id strings in SubitemId and ItemId, copies the title and image fields
     * unchanged, and always sets the type to GOTO_SUBITEM; every other GotoSearchSuggestion field
     * keeps its default, such as an empty subtitle, a null navSectionId and navPosition 0.
     */
    fun toGotoSearchSuggestion() = GotoSearchSuggestion(
        subitemId = SubitemId(subitemId),
        itemId = ItemId(itemId),
        title = title,
        imageRenditions = imageRenditions,
        imageAssetId = imageAssetId,
        type = SearchSuggestionType.GOTO_SUBITEM,
    )
}
