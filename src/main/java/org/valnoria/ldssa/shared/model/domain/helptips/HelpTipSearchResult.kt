package org.valnoria.ldssa.shared.model.domain.helptips

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId

/**
 * Help Tip as seen at search results
 */
data class HelpTipSearchResult(
    val id: HelpTipId,
    val tipCollectionId: HelpTipCollectionId,
    val appVersion: String?,
    val position: Int,

    val type: HelpTipCollectionType,
    val title: String,

    val description: String?,
    val hlsDistributionUrl: String?,
    val videoDistributionUrl: String?,
    val thumbnailImageAssetId: ImageAssetId?,
    val buttonText: String?,
    val buttonLink: String?,
)
