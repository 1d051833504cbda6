/*
 * Describes a help-tip collection with a title, an ordering position, an optional banner image and
 * a type. The id comes either from the caller or from random().
 */
package org.valnoria.ldssa.shared.model.db.helptips.tipcollection

import androidx.room.PrimaryKey
import io.ktor.util.random
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId

data class HelpTipCollectionEntity(
    @PrimaryKey
    val id: HelpTipCollectionId,
    val title: String,
    val position: Int,
    val bannerImageAssetId: ImageAssetId?,
    val type: HelpTipCollectionType
) {
    /**
     * Builds a collection with a fresh id from random().toString(), for callers that have no id
     * yet.
     */
    constructor(
        title: String,
        position: Int,
        bannerImageAssetId: ImageAssetId?,
        type: HelpTipCollectionType
    ) : this(HelpTipCollectionId(random().toString()), title, position, bannerImageAssetId, type)
}
