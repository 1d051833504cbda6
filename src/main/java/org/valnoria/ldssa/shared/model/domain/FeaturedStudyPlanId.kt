/*
 * Wraps a non-blank featured study plan id, serialized through FeaturedStudyPlanIdSerializer and
 * exposing value via DataValueStringClass.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@JvmInline
@Serializable(with = FeaturedStudyPlanIdSerializer::class)
value class FeaturedStudyPlanId(override val value: String) : DataValueStringClass {
    init {
        require(value.isNotBlank()) { "FeaturedStudyPlanId must not be empty" }
    }
}
