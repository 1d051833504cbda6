/*
 * Holds one featured study plan record as plain immutable values: its identity, two type values,
 * locale, display title, description and link, an ordering position, and optional availability,
 * schedule and image details.
 */
package org.valnoria.ldssa.model.db.featuredstudyplan.featuredstudyplan

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.ldssa.model.domain.inlinevalue.FeaturedStudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.prefs.type.FeaturedStudyPlanType
import org.valnoria.ldssa.model.prefs.type.FeaturedType
import org.valnoria.mobile.data.ImageAssetId

/**
 * Each availability bound is a local date-time kept apart from its zone id string, so a bound
 * becomes an instant only when joined with that zone id, and either part may be null; equality and
 * copy cover all seventeen fields.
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
