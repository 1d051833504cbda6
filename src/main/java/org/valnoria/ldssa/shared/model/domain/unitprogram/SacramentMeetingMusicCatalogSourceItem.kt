/*
 * Holds one music catalog entry; unlike the lesson entry, its image renditions can never be null,
 * while the image asset id may be.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId

data class SacramentMeetingMusicCatalogSourceItem(
    val uri: String,
    val title: String,
    val imageAssetId: ImageAssetId?,
    val imageRenditions: ImageRenditions,
    val itemId: ItemId,
)
