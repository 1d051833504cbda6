/*
 * Holds one featured study plan entry for kotlinx.serialization: its identity, localized title and
 * description, link, ordering position, and an optional availability window, schedule and image.
 */
package org.valnoria.ldssa.model.webservice.featuredstudyplans.dto

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.shared.model.domain.type.FeaturedType

/**
 * When decoding, fields with a null default may be missing from the input, but a missing field
 * without a default fails decoding. Each availability date-time is kept apart from its zone id
 * string, and nothing here makes them appear together.
 */
@Serializable
data class FeaturedStudyPlanDto(
    val id: FeaturedStudyPlanId,
    val name: String,
    val type: FeaturedType,
    val planType: FeaturedStudyPlanType,
    val categoryCode: String? = null,
    val lang: LocaleIso3,
    val title: String,
    val description: String,
    val uri: String,
    val position: Int,
    val availableStartDateTime: LocalDateTime? = null,
    val availableStartTimeZoneId: String? = null,
    val availableEndDateTime: LocalDateTime? = null,
    val availableEndTimeZoneId: String? = null,
    val scheduleEndDate: LocalDate? = null,
    val scheduleDurationDays: Int? = null,
    val imageAssetId: ImageAssetId? = null,
)
