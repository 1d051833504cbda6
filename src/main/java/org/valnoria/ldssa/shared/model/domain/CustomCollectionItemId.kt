/*
 * Wraps a non-blank custom collection item id, serialized through CustomCollectionItemIdSerializer
 * and exposing value via DataValueStringClass.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@JvmInline
@Serializable(with = CustomCollectionItemIdSerializer::class)
value class CustomCollectionItemId(override val value: String) : DataValueStringClass {
    init {
        require(value.isNotBlank()) { "CustomCollectionItemId must not be empty" }
    }
}
