/*
 * Wraps a playlist item id string, refusing blank text when constructed; serialization goes
 * through PlaylistItemIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = PlaylistItemIdSerializer::class)
data class PlaylistItemId(override val value: String) : DataValueStringClass {
    init {
        // Whitespace-only text fails too; require throws IllegalArgumentException.
        require(value.isNotBlank()) { "PlaylistItemId must not be empty" }
    }
}
