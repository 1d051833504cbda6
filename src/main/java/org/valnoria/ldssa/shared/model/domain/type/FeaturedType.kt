/*
 * Featured content kinds, with UNKNOWN first, encoded through FeaturedTypeSerializer.
 */
package org.valnoria.ldssa.shared.model.domain.type

import kotlinx.serialization.Serializable

@Serializable(with = FeaturedTypeSerializer::class)
enum class FeaturedType {
    UNKNOWN,
    PUBLICATION,
    SCRIPTOGRAPHY,
    CUSTOM,
}
