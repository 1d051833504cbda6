/*
 * Response body holding a count, optional entries, and a map from String keys to Instant values.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only sharedWithMeCount must be present on decode; a missing list or map becomes null.
 */
@Serializable
data class SharedWithMeResponseDataDto(
    val sharedWithMeCount: Int?,
    val sharedWithMes: List<SharedWithMeResponseDto>? = null,
    val lastUsedMap: Map<String, Instant>? = null,
)
