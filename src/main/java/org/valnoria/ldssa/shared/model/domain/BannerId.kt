/*
 * Wraps a string identifier serialized by the serializer named in its annotation.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable

import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = BannerIdSerializer::class)
data class BannerId(override val value: String) : DataValueStringClass {
    init {
        // Blank strings throw IllegalArgumentException, so every instance holds visible text.
        require(value.isNotBlank()) { "BannerId must not be empty" }
    }
}
