/*
 * Describes a help tip collection, with its title, ordering, optional banner, type and a stored
 * count of its tips.
 */
package org.valnoria.ldssa.model.domain.helptips

import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valdaza.mobile.commons.data.ImageAssetId

data class HelpTipCollection(
    val id: HelpTipCollectionId,
    val title: String,
    val position: Int,
    val bannerImageAssetId: ImageAssetId?,
    val type: HelpTipCollectionType,
    val tipsCount: Int
) {
    /**
     * Only the type comes from the caller; tipsCount is stored as 2 here whatever tips actually
     * exist.
     */
    constructor(type: HelpTipCollectionType) : this(
        id = HelpTipCollectionId(""),
        title = "What's new",
        position = 0,
        bannerImageAssetId = null,
        type = type,
        tipsCount = 2
    )
}
