/*
 * Wraps a help tip button identifier string, serialized through HelpTipButtonIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = HelpTipButtonIdSerializer::class)
data class HelpTipButtonId(override val value: String) : DataValueStringClass {
    init {
        // Empty or whitespace-only values throw IllegalArgumentException when constructed.
        require(value.isNotBlank()) { "HelpTipButtonId must not be empty" }
    }
}
