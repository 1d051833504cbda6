/*
 * Wraps a study plan identifier that also counts as an AnnotationServiceSyncId; blank strings
 * throw IllegalArgumentException, and StudyPlanIdSerializer handles serialization.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = StudyPlanIdSerializer::class)
public data class StudyPlanId(
    override val value: String,
) : AnnotationServiceSyncId, DataValueStringClass {
    init {
        require(value.isNotBlank()) { "StudyPlanId must not be empty" }
    }

    public companion object
}
