/*
 * Holds three banner notification flags, each false when absent from the decoded input.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.Serializable

@Serializable
data class BannerNotificationsDto(
    val streamStart: Boolean = false,
    val eventStart: Boolean = false,
    val bannerStart: Boolean = false,
)
