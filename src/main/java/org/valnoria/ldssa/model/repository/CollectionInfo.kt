/*
 * Pairs a collection id with its title and two nullable image references: image renditions and an
 * image asset id.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

data class CollectionInfo(
    val collectionId: CollectionId,
    val title: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
