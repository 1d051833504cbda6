/*
 * Describes one help tip inside a tip collection, linked by collection id and ordered by position,
 * with optional text, video URLs, thumbnail and button. A short secondary constructor builds a tip
 * with only a title, leaving every optional field null.
 */
package org.valnoria.ldssa.shared.model.domain.helptips

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId

/**
 * An HLS URL and a plain video URL are separate fields, and either, both or neither may be null.
 */
data class HelpTip(
    val id: HelpTipId,
    val tipCollectionId: HelpTipCollectionId,
    val appVersion: String?,
    val position: Int,
    val title: String,
    val description: String?,
    val hlsDistributionUrl: String?,
    val videoDistributionUrl: String?,
    val thumbnailImageAssetId: ImageAssetId?,
    val buttonText: String?,
    val buttonLink: String?,
) {
    constructor(
        id: HelpTipId,
        tipCollectionId: HelpTipCollectionId,
        position: Int,
        title: String,
    ) : this(
        id = id,
        tipCollectionId = tipCollectionId,
        appVersion = null,
        position = position,
        title = title,
        description = null,
        hlsDistributionUrl = null,
        videoDistributionUrl = null,
        thumbnailImageAssetId = null,
        buttonText = null,
        buttonLink = null,
    )
}
