/*
 * Wraps a study plan item identifier string; empty or whitespace-only values throw
 * IllegalArgumentException, and serialization goes through StudyPlanItemIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = StudyPlanItemIdSerializer::class)
public data class StudyPlanItemId(override val value: String) :
    DataValueStringClass {
    init {
        require(value.isNotBlank()) { "StudyPlanItemId must not be empty" }
    }

    public companion object
}
