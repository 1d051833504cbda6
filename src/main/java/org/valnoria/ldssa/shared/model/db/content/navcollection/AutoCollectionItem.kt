/*
 * Holds one entry of a navigation collection as a plain immutable record: its type, title,
 * optional subtitle and number, owning collection, optional image data and optional subitem link.
 */
package org.valnoria.ldssa.shared.model.db.content.navcollection

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType

/**
 * Data class equality and hashing compare all nine fields.
 */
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
