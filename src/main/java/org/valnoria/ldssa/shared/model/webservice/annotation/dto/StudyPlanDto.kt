/*
 * Describes a study plan as exchanged with the web service, decoded and encoded by
 * kotlinx.serialization. Only the id must be present; every other property is nullable and
 * defaults to null, so a payload that omits a key still decodes. Plan ids, book item ids, locales
 * and image asset ids go through their own serializers, and both instants are written as ISO-8601
 * text. Schedule, reminder and items nest as their own DTOs.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import kotlin.time.Instant

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ItemIdSerializer
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.LocaleIso3Serializer
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanIdSerializer

/**
 * Because these properties have default values, whether nulls are written out when encoding
 * depends on the Json instance's encodeDefaults and explicitNulls settings.
 */
@Serializable
data class StudyPlanDto(
    @Serializable(with = StudyPlanIdSerializer::class)
    val id: StudyPlanId,
    val type: StudyPlanType? = null,
    val categoryCode: String? = null,
    @Serializable(with = LocaleIso3Serializer::class)
    val locale: LocaleIso3? = null,
    @Serializable(with = ItemIdSerializer::class)
    val bookId: ItemId? = null,
    val name: String? = null,
    val imageRenditions: String? = null,
    @Serializable(with = ImageAssetIdSerializer::class)
    val imageAssetId: ImageAssetId? = null,
    val sort: Int? = null,
    val studyPlanSchedule: StudyPlanScheduleDto? = null,
    val studyPlanReminder: StudyPlanReminderDto? = null,
    val studyPlanItems: List<StudyPlanItemDto>? = null,
    val status: AnnotationStatusType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant? = null,
)
