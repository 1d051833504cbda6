/*
 * Holds one featured study plan as an immutable value: identity, display text, locale, ordering
 * position, optional category and image, and an optional availability window and schedule. The
 * secondary constructor passes fixed values for type, plan type and uri, and nulls for the other
 * optional fields, to the primary one, so callers supply only identity, text, position and image.
 */
package org.valnoria.ldssa.shared.model.domain.featuredstudyplan

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.shared.model.domain.type.FeaturedType

/**
 * Each availability date-time is a LocalDateTime with no zone of its own, paired with its own
 * nullable time-zone id.
 */
data class FeaturedStudyPlan(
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
) {
    /**
     * Builds a PUBLICATION plan of plan type FIXED_DATE with no category, availability window or
     * schedule.
     */
    constructor(
        id: FeaturedStudyPlanId,
        name: String,
        lang: LocaleIso3,
        title: String,
        description: String,
        position: Int,
        imageAssetId: ImageAssetId?,
    ) : this(
        id = id,
        name = name,
        type = FeaturedType.PUBLICATION,
        planType = FeaturedStudyPlanType.FIXED_DATE,
        categoryCode = null,
        lang = lang,
        title = title,
        description = description,
        uri = "Uri",
        position = position,
        availableStartDateTime = null,
        availableStartTimeZoneId = null,
        availableEndDateTime = null,
        availableEndTimeZoneId = null,
        scheduleEndDate = null,
        scheduleDurationDays = null,
        imageAssetId = imageAssetId,
    )
}
