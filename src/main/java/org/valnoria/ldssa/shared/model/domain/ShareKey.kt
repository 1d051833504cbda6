/*
 * Wraps a share key string, refusing blank text when constructed; serialization goes through
 * ShareKeySerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = ShareKeySerializer::class)
data class ShareKey(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "ShareKey must not be empty" }
    }
}
