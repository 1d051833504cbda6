/*
 * Holds one entry of an automatically built navigation collection, linking a directory item's type
 * and display text to its collection id. Subtitle, number, image asset, renditions and subitem id
 * may be null.
 */
package org.valnoria.ldssa.model.db.content.navcollection

import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class AutoCollectionItem(
    val id: Long,
    val type: ContentDirectoryItemType,
    val title: String,
    val subtitle: String?,
    val collectionId: NavCollectionId,
    val number: String?,
    val imageAssetId: ImageAssetId?,
    val imageRenditions: ImageRenditions?,
    val subitemId: SubitemId?,
)
