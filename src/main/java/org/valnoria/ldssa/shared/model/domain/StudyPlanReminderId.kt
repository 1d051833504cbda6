/*
 * Wraps a study plan reminder identifier string; empty or whitespace-only input throws
 * IllegalArgumentException at construction, and StudyPlanReminderIdSerializer handles its
 * serialization.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = StudyPlanReminderIdSerializer::class)
public data class StudyPlanReminderId(override val value: String) :
    DataValueStringClass {
    init {
        require(value.isNotBlank()) { "StudyPlanReminderId must not be empty" }
    }

    public companion object
}
