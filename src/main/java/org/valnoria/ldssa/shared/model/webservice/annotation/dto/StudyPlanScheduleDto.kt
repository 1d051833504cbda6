/*
 * Holds a study plan schedule: a date span with an optional day selection, linked to its plan by
 * id. Each id is encoded through its own custom serializer.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanIdSerializer
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleIdSerializer

/**
 * Both ids must be present when decoding. startDate, endDate and daysOfWeek fall back to null
 * independently, so either end of the span may be left unset.
 */
@Serializable
data class StudyPlanScheduleDto(
    @Serializable(with = StudyPlanScheduleIdSerializer::class)
    val id: StudyPlanScheduleId,
    @Serializable(with = StudyPlanIdSerializer::class)
    val studyPlanId: StudyPlanId,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val daysOfWeek: String? = null,
)
