/*
 * Holds the top-level help tips page; every field has a default, so an empty JSON object decodes
 * to an untitled page without collections.
 */
package org.valnoria.ldssa.model.webservice.helptips.dto

import org.valdaza.mobile.commons.data.ImageAssetId
import kotlinx.serialization.Serializable

@Serializable
data class HelpTipsPageDto(
    val title: String? = null,
    val bannerImageAssetId: ImageAssetId? = null,
    val collections: List<HelpTipsCollectionDto> = emptyList(),
)
