/*
 * String id of a link, exposed as a DataValueStringClass value; every instance has passed the
 * non-blank check, and LinkIdSerializer encodes it.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = LinkIdSerializer::class)
data class LinkId(override val value: String) : DataValueStringClass {
    init {
        // Blank or whitespace-only values throw IllegalArgumentException.
        require(value.isNotBlank()) { "LinkId must not be empty" }
    }
}
