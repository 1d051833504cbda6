/*
 * Serializable help tip carrying ids, a title and optional text, a button, video URLs and a
 * thumbnail, nesting HelpTipButtonDto for its button.
 */
package org.valnoria.ldssa.model.webservice.helptips.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId

/**
 * When decoding, only id, rootId and title must be present; any other field left out becomes null.
 */
@Serializable
data class HelpTipDto(
    val id: HelpTipId,
    val rootId: HelpTipRootId,
    val title: String,
    val appVersion: String? = null,
    val description: String? = null,
    val button: HelpTipButtonDto? = null,
    val videoDistributionUrl: String? = null,
    val hlsDistributionUrl: String? = null,
    val thumbnailImageAssetId: ImageAssetId? = null,
)
