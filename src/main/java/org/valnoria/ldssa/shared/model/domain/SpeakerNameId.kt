/*
 * Wraps a speaker name identifier string and throws IllegalArgumentException on empty or
 * whitespace-only input; kotlinx.serialization uses SpeakerNameIdSerializer for it.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = SpeakerNameIdSerializer::class)
public data class SpeakerNameId(override val value: String) :
    DataValueStringClass {
    init {
        require(value.isNotBlank()) { "SpeakerNameId must not be empty" }
    }

    public companion object
}
