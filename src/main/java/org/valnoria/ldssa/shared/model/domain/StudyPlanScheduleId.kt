/*
 * Wraps a study plan schedule identifier string; empty or whitespace-only input throws
 * IllegalArgumentException at construction, and StudyPlanScheduleIdSerializer handles its
 * serialization.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = StudyPlanScheduleIdSerializer::class)
public data class StudyPlanScheduleId(override val value: String) :
    DataValueStringClass {
    init {
        require(value.isNotBlank()) { "StudyPlanScheduleId must not be empty" }
    }

    public companion object
}
