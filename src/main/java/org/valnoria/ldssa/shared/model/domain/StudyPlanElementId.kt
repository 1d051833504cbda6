/*
 * Holds a study plan element identifier string and rejects blank values with
 * IllegalArgumentException when built; StudyPlanElementIdSerializer handles its
 * kotlinx.serialization form.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = StudyPlanElementIdSerializer::class)
public data class StudyPlanElementId(override val value: String) : DataValueStringClass {
    init {
        require(value.isNotBlank()) { "StudyPlanElementId must not be empty" }
    }

    public companion object
}
