/*
 * Describes one serializable study plan change in which every field defaults to null, so partial
 * or even empty objects still decode.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanIdSerializer

/**
 * The timestamp goes through InstantIso8601Serializer rather than the default Instant serializer,
 * and the id goes through StudyPlanIdSerializer.
 */
@Serializable
data class StudyPlanChangeDto(
    @Serializable(with = StudyPlanIdSerializer::class)
    val id: StudyPlanId? = null,
    val changeType: AnnotationChangeType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    val studyPlan: StudyPlanDto? = null,
)
