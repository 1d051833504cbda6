/*
 * Wraps a playlist id string, refusing blank text when constructed; serialization goes through
 * PlaylistIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = PlaylistIdSerializer::class)
data class PlaylistId(override val value: String) : AnnotationServiceSyncId, DataValueStringClass {
    init {
        require(value.isNotBlank()) { "PlaylistId must not be empty" }
    }
}
