/*
 * Wraps a shared-with-me identifier string and throws IllegalArgumentException at construction if
 * it is empty or only whitespace; serialization goes through ShareWithMeIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = ShareWithMeIdSerializer::class)
public data class SharedWithMeId(override val value: String) : DataValueStringClass {
    init {
        require(value.isNotBlank()) { "SharedWithMeId must not be empty" }
    }

    public companion object
}
