/*
 * Holds one titled group of help tips decoded from JSON, nested within a page.
 */
package org.valnoria.ldssa.model.webservice.helptips.dto

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import kotlinx.serialization.Serializable

/**
 * An absent banner or type decodes to null or UNKNOWN, while title and tips must be present.
 */
@Serializable
data class HelpTipsCollectionDto(
    val title: String,
    val bannerImageAssetId: ImageAssetId? = null,

    val type: HelpTipCollectionType = HelpTipCollectionType.UNKNOWN,

    val tips: List<HelpTipDto>
)
