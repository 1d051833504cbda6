package org.valnoria.ldssa.util

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * Come follow me item with its image information
 */
data class ComeFollowMeInfo(
    val itemId: ItemId,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?
)
