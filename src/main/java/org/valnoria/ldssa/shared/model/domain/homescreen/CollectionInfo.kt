/*
 * Carries a quick link to a collection, overriding the title and optional image fields that
 * QuickLinkInfo declares.
 */
package org.valnoria.ldssa.shared.model.domain.homescreen

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.CollectionId

data class CollectionInfo(
    val collectionId: CollectionId?,
    override val title: String,
    override val imageRenditions: ImageRenditions?,
    override val imageAssetId: ImageAssetId?,
) : QuickLinkInfo()
