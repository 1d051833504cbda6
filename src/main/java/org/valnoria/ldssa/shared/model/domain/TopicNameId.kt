/*
 * Wraps a topic name identifier string and throws IllegalArgumentException when it is blank;
 * kotlinx.serialization reads and writes it through TopicNameIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = TopicNameIdSerializer::class)
public data class TopicNameId (override val value: String) : DataValueStringClass {
    init {
        require(value.isNotBlank()) { "TopicNameId must not be empty" }
    }
    public companion object {}
}
