/*
 * Holds one study plan reminder as a kotlinx.serialization data class. It pairs the reminder's own
 * id with the id of the plan it belongs to, and each id is encoded through its own custom
 * serializer.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanIdSerializer
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderIdSerializer

/**
 * Only the two ids are required when decoding. A missing enabled reads as false, and startDate,
 * time and daysOfWeek read as null.
 */
@Serializable
data class StudyPlanReminderDto(
    @Serializable(with = StudyPlanReminderIdSerializer::class)
    val id: StudyPlanReminderId,
    @Serializable(with = StudyPlanIdSerializer::class)
    val studyPlanId: StudyPlanId,
    val enabled: Boolean = false,
    val startDate: LocalDate? = null,
    val time: LocalTime? = null,
    val daysOfWeek: String? = null,
)
