/*
 * Wraps a help tip identifier string, serialized through HelpTipIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = HelpTipIdSerializer::class)
data class HelpTipId(override val value: String) : DataValueStringClass {
    init {
        // Construction with an empty or whitespace-only value throws IllegalArgumentException.
        require(value.isNotBlank()) { "HelpTipId must not be empty" }
    }
}
