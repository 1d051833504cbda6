/*
 * Room entity for one item placed in a custom collection: it links an ItemId and a locale to that
 * collection, with a display position, a title and optional image data.
 */
package org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Only id is the primary key, so the same itemId may appear more than once in a collection; the
 * DAO lists a collection's items by position.
 */
@Entity(tableName = "CustomCollectionItem")
data class CustomCollectionItem(
    @PrimaryKey
    val id: CustomCollectionItemId,
    val customCollectionId: CustomCollectionId,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val position: Int,
    val title: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
