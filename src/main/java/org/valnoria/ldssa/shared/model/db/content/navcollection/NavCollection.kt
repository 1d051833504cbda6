package org.valnoria.ldssa.shared.model.db.content.navcollection

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId

/**
 * A row of the nav_collection table: a collection of the item's table of contents, placed in a
 * section of its parent (none for the root collection).
 */
data class NavCollection(
    val id: NavCollectionId,
    val navSectionId: NavSectionId?,
    val position: Int,
    val title: String?,
    val subtitle: String?,
    val uri: String?,
    val type: String?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
