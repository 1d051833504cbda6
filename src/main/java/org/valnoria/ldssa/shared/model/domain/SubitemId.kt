/*
 * Wraps a subitem identifier string and throws IllegalArgumentException when it is blank;
 * kotlinx.serialization reads and writes it through SubitemIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = SubitemIdSerializer::class)
public data class SubitemId (override val value: String) : DataValueStringClass {
    init {
        require(value.isNotBlank()) { "SubitemId must not be empty" }
    }
    public companion object {}
}
