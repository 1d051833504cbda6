/*
 * Serializable button data where only buttonText is required; the share, link and video fields
 * decode to null when their keys are absent.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.Serializable

@Serializable
data class ButtonLanguageMetaDataDto(
    val buttonText: String,
    val shareText: String? = null,
    val shareUrl: String? = null,
    val uri: String? = null,
    val url: String? = null,
    val youTubeId: String? = null
)
