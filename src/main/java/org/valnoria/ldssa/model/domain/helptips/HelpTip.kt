/*
 * Describes one help tip as an immutable value: its place in a tip collection, a required title,
 * and optional text, video links, thumbnail and button.
 */
package org.valnoria.ldssa.model.domain.helptips

import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipId
import org.valdaza.mobile.commons.data.ImageAssetId

data class HelpTip(
    val position: Int,
    val id: HelpTipId,
    val tipCollectionId: HelpTipCollectionId,
    val appVersion: String?,
    val title: String,
    val description: String?,
    val hlsDistributionUrl: String?,
    val videoDistributionUrl: String?,
    val thumbnailImageAssetId: ImageAssetId?,
    val buttonText: String?,
    val buttonLink: String?,
) {
    /**
     * Fixes id and collection id and leaves every optional field null, so tips built this way
     * differ only by position and title.
     */
    constructor(position: Int, title: String) : this(
        position = position,
        id = HelpTipId("1234"),
        tipCollectionId = HelpTipCollectionId("2345"),
        appVersion = null,
        title = title,
        description = null,
        hlsDistributionUrl = null,
        videoDistributionUrl = null,
        thumbnailImageAssetId = null,
        buttonText = null,
        buttonLink = null
    )
}
