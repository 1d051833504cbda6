/*
 * Serializable pairing of a music URI with an integer position.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class SacramentMeetingMusicUriDto(
    val uri: String,
    val position: Int,
)
