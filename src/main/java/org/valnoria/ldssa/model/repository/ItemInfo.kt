/*
 * Holds an item's id, title and optional image references as a value whose equality and hash cover
 * all four properties. Two instances with equal fields therefore match as keys in sets and maps.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

class ItemInfo(
    val itemId: ItemId?,
    val title: String,
    val imageRenditions: ImageRenditions? = null,
    val imageAssetId: ImageAssetId? = null,
) {
    override fun toString() =
        "ItemInfo(itemId=$itemId, title=$title, imageRenditions=$imageRenditions, imageAssetId=$imageAssetId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemInfo) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (imageRenditions != other.imageRenditions) return false
        if (imageAssetId != other.imageAssetId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, and null fields count as 0; with itemId and both
        // images null and title hash h, the result is 31 × (31 × h) = 961h.
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + (imageRenditions?.hashCode() ?: 0)
        result = 31 * result + (imageAssetId?.hashCode() ?: 0)
        return result
    }
}
