/*
 * String id of a tag, usable both as an AnnotationServiceSyncId and as a DataValueStringClass;
 * init rejects blank text, and TagIdSerializer encodes it.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = TagIdSerializer::class)
data class TagId(override val value: String) : AnnotationServiceSyncId, DataValueStringClass {
    init {
        // Blank or whitespace-only values throw IllegalArgumentException.
        require(value.isNotBlank()) { "TagId must not be empty" }
    }
}
