/*
 * Serializable list of BannerDto; input without a banners key decodes to an empty list.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.Serializable

@Serializable
data class BannersDto(
    val banners: List<BannerDto> = emptyList()
)
