/*
 * Pairs a collection id with the title and optional images that QuickLinkInfo declares, so it can
 * stand wherever a QuickLinkInfo is expected.
 */
package org.valnoria.ldssa.model.domain.homescreen

import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

data class CollectionInfo(
    val collectionId: CollectionId,
    override val title: String,
    override val imageRenditions: ImageRenditions?,
    override val imageAssetId: ImageAssetId?,
) : QuickLinkInfo()
