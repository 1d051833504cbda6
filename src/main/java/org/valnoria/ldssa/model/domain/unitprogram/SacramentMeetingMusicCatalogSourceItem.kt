/*
 * Carries one catalog entry for sacrament meeting music, joining its item id, URI and title with
 * image data from the commons image types; every field is non-null.
 */
package org.valnoria.ldssa.model.domain.unitprogram

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

data class SacramentMeetingMusicCatalogSourceItem(
    val itemId: ItemId,
    val imageAssetId: ImageAssetId,
    val imageRenditions: ImageRenditions,
    val uri: String,
    val title: String,
)
