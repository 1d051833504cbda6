/*
 * Summarises a help tip collection for listing: title, ordering position, optional banner image,
 * collection type and a stored tip count.
 */
package org.valnoria.ldssa.shared.model.domain.helptips

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId

data class HelpTipCollection(
    val id: HelpTipCollectionId,
    val title: String,
    val position: Int,
    val bannerImageAssetId: ImageAssetId?,
    val type: HelpTipCollectionType,
    val tipsCount: Int,
)
