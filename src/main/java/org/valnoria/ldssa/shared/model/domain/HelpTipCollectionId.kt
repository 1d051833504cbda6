/*
 * Wraps a help tip collection identifier string, serialized through HelpTipCollectionIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = HelpTipCollectionIdSerializer::class)
data class HelpTipCollectionId(override val value: String) : DataValueStringClass {
    init {
        // Because isNotBlank is checked, a value such as three spaces is rejected as well.
        require(value.isNotBlank()) { "HelpTipCollectionId must not be empty" }
    }
}
