/*
 * Request payload for one shared-with-me entry: custom serializers encode the id and share key,
 * and lastModified is written and read under the JSON name timestamp.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlin.time.Instant
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.ShareKeySerializer
import org.valnoria.ldssa.shared.model.domain.ShareWithMeIdSerializer
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import org.valnoria.ldssa.shared.model.domain.type.annotation.SharedWithMeType

/**
 * With default Json settings, decoding fails if sharedWithMeId, key, lastModified, shareAccepted
 * or lastUsed is missing, since none has a default; the two nullable instants must appear, even if
 * only as null.
 */
@Serializable
data class SharedWithMeRequestDto(
    @Serializable(with = ShareWithMeIdSerializer::class)
    val sharedWithMeId: SharedWithMeId,
    // Always encoded and expected on decode, even when left at the default
    @Required
    val sharedType: SharedWithMeType = SharedWithMeType.PLAYLIST,
    @Serializable(with = ShareKeySerializer::class)
    val key: ShareKey,
    @SerialName("timestamp")
    val lastModified: Instant,
    val shareAccepted: Instant?,
    val lastUsed: Instant?,
)
