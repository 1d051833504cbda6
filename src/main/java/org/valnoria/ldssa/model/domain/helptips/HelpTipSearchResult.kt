/*
 * Holds one help tip as a flat, immutable value: its ids, position, collection type and title,
 * plus seven nullable fields for app version, description, two video URLs, thumbnail and button.
 */
package org.valnoria.ldssa.model.domain.helptips

import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipId
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * Equality, hashing and copy cover all twelve properties.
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
