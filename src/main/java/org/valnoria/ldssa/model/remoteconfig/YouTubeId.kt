/*
 * Holds an optional language and id, both null by default, decodable with kotlinx.serialization.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class YouTubeId(
    val lang: String? = null,
    val id: String? = null,
)
