/*
 * Holds one serializable record that combines an id, a type, a key, several instants and an
 * optional playlist; the id and the key go through their own serializers instead of default
 * handling.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.ShareKeySerializer
import org.valnoria.ldssa.shared.model.domain.ShareWithMeIdSerializer
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import org.valnoria.ldssa.shared.model.domain.type.annotation.SharedWithMeType

/**
 * The lastModified value is read and written under the JSON name timestamp; the nullable fields
 * have no defaults, so input must still include them, even as null.
 */
@Serializable
data class SharedWithMeResponseDto(
    @Serializable(with = ShareWithMeIdSerializer::class)
    val sharedWithMeId: SharedWithMeId,
    val sharedType: SharedWithMeType,
    @Serializable(with = ShareKeySerializer::class)
    val key: ShareKey,
    @SerialName("timestamp")
    val lastModified: Instant,
    val shareAccepted: Instant?,
    val lastUsed: Instant?,
    val ownerModified: Instant?,
    val playlist: PlaylistDto?,
)
