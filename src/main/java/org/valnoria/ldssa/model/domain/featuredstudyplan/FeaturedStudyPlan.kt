/*
 * Holds one featured study plan as an immutable value: its identity, featured and plan kinds,
 * language, display text, link, sort position, and optional availability window, schedule and
 * image, with data-class equality across all seventeen fields.
 */
package org.valnoria.ldssa.model.domain.featuredstudyplan

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.ldssa.model.domain.inlinevalue.FeaturedStudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.prefs.type.FeaturedStudyPlanType
import org.valnoria.ldssa.model.prefs.type.FeaturedType
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * Availability start and end each pair a LocalDateTime with a separate time-zone id string, all
 * nullable; nothing here requires a date-time and its zone to be set together or start to precede
 * end.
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
     * Takes only position, name and the two texts and fixes every other field, so two plans built
     * this way are equal exactly when those four arguments match.
     */
    constructor(position: Int, name: String, title: String, description: String) : this(
        id = FeaturedStudyPlanId("1234"),
        name = name,
        type = FeaturedType.PUBLICATION,
        planType = FeaturedStudyPlanType.FIXED_DATE,
        categoryCode = null,
        lang = LocaleIso3("eng"),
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
        imageAssetId = ImageAssetId("1234")
    )
}
