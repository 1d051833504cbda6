/*
 * Bundles an item id, title, optional subtitle and optional image renditions and asset id into one
 * value with generated equality and copy.
 */
package org.valnoria.ldssa.util

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class GeneralConferenceInfo(
    val itemId: ItemId?,
    val itemTitle: String,
    val itemSubtitle: String?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
