/*
 * Wraps a non-blank custom collection id that can act as an annotation-service sync id and is
 * serialized through CustomCollectionIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@JvmInline
@Serializable(with = CustomCollectionIdSerializer::class)
value class CustomCollectionId(override val value: String) : AnnotationServiceSyncId, DataValueStringClass {
    init {
        require(value.isNotBlank()) { "CustomCollectionId must not be empty" }
    }
}
