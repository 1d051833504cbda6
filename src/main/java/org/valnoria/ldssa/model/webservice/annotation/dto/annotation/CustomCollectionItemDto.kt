/*
 * Carries one entry of a custom collection. The entry points at an item through bookId and has a
 * locale, a sort position, and an optional title and image data. It converts the entry into the
 * CustomCollectionItem model.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

data class CustomCollectionItemDto(
    val id: CustomCollectionItemId,
    val customCollectionId: CustomCollectionId,
    val bookId: ItemId,
    val sort: Int,
    val locale: LocaleIso3,
    val title: String?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?
) {
    /**
     * Copies every field one to one with no defaults. Only the names change: bookId becomes itemId
     * and title becomes itemTitle. A null title or null image values stay null.
     */
    fun toCustomCollectionItem(): CustomCollectionItem =
        CustomCollectionItem(
            sort = sort,
            id = id,
            customCollectionId = customCollectionId,
            locale = locale,
            itemId = bookId,
            itemTitle = title,
            imageAssetId = imageAssetId,
            imageRenditions = imageRenditions
        )
}
