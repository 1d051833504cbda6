/*
 * Kinds of featured item, serialized through FeaturedTypeSerializer, not by default names.
 */
package org.valnoria.ldssa.model.prefs.type

import kotlinx.serialization.Serializable

@Serializable(with = FeaturedTypeSerializer::class)
enum class FeaturedType {
    UNKNOWN,
    PUBLICATION,
    SCRIPTOGRAPHY,
    CUSTOM,
}
