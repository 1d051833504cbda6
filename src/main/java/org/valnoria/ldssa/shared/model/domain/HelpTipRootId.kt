/*
 * Wraps a help tip root identifier string, serialized through HelpTipRootIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = HelpTipRootIdSerializer::class)
data class HelpTipRootId(override val value: String) : DataValueStringClass {
    init {
        // Blank input, whether empty or whitespace-only, throws IllegalArgumentException here.
        require(value.isNotBlank()) { "HelpTipRootId must not be empty" }
    }
}
