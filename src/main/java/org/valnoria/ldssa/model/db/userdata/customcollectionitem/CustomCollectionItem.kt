/*
 * Describes one entry placed in a custom collection, linking it by customCollectionId to its
 * parent CustomCollection.
 */
package org.valnoria.ldssa.model.db.userdata.customcollectionitem

import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * No field has a default, so callers supply every value including the id; both image fields are
 * nullable.
 */
data class CustomCollectionItem(
    val id: CustomCollectionItemId,
    val customCollectionId: CustomCollectionId,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val position: Int,
    val title: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
