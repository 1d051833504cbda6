/*
 * Carries one featured study plan: its identity, kind, locale, display text, link and sort
 * position. It also holds an optional availability window whose start and end are each a local
 * date-time paired with a separate time-zone id string. An optional schedule end date, a length in
 * days and an image asset id complete the record.
 */
package org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.shared.model.domain.type.FeaturedType

/**
 * As a data class, equality, hashing, toString and copy all cover the seventeen constructor
 * fields.
 */
data class FeaturedStudyPlanEntity(
    val id: FeaturedStudyPlanId,
    val name: String,
    val type: FeaturedType,
    val planType: FeaturedStudyPlanType,
    val categoryCode: String?,
    val lang: LocaleIso3,
    val title: String,
    val description: String,
    val uri: String,
    val position: Int,
    val availableStartDateTime: LocalDateTime?,
    val availableStartTimeZoneId: String?,
    val availableEndDateTime: LocalDateTime?,
    val availableEndTimeZoneId: String?,
    val scheduleEndDate: LocalDate?,
    val scheduleDurationDays: Int?,
    val imageAssetId: ImageAssetId?,
)
