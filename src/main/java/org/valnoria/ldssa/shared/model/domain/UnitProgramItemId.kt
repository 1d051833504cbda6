/*
 * Wraps a unit program item identifier string; empty or whitespace-only input throws
 * IllegalArgumentException at construction, and UnitProgramItemIdSerializer handles its
 * serialization.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = UnitProgramItemIdSerializer::class)
public data class UnitProgramItemId(override val value: String) :
    DataValueStringClass {
    init {
        require(value.isNotBlank()) { "UnitProgramItemId must not be empty" }
    }

    public companion object
}
