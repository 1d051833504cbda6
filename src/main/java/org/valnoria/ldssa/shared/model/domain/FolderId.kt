/*
 * Wraps a non-blank folder identifier string, serialized through FolderIdSerializer and also
 * usable as an AnnotationServiceSyncId.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = FolderIdSerializer::class)
data class FolderId(override val value: String) : AnnotationServiceSyncId, DataValueStringClass {
    init {
        // Whitespace-only strings fail too, throwing IllegalArgumentException at construction.
        require(value.isNotBlank()) { "FolderId must not be empty" }
    }
}
