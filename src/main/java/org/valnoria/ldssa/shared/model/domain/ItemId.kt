/*
 * Wraps an item's string id; the init check means no ItemId ever holds blank text, and
 * ItemIdSerializer encodes and decodes it.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = ItemIdSerializer::class)
data class ItemId(override val value: String) : DataValueStringClass {
    init {
        // Blank or whitespace-only values throw IllegalArgumentException.
        require(value.isNotBlank()) { "ItemId must not be empty" }
    }
}
