/*
 * Holds a unit number as a string rather than an integer and rejects blank text with
 * IllegalArgumentException; UnitNumberSerializer handles serialization.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = UnitNumberSerializer::class)
public data class UnitNumber(override val value: String) : DataValueStringClass {
    init {
        require(value.isNotBlank()) { "UnitNumber must not be empty" }
    }

    public companion object
}
