/*
 * Wraps a unit program sub-org identifier string; empty or whitespace-only input throws
 * IllegalArgumentException at construction, and UnitProgramSubOrgIdSerializer handles its
 * serialization.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = UnitProgramSubOrgIdSerializer::class)
public data class UnitProgramSubOrgId(override val value: String) :
    DataValueStringClass {
    init {
        require(value.isNotBlank()) { "UnitProgramSubOrgId must not be empty" }
    }

    public companion object
}
