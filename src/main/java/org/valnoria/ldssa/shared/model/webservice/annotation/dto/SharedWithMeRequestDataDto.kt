package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import kotlin.time.Instant

@Serializable
data class SharedWithMeRequestDataDto(
    val sharedWithMes: List<SharedWithMeId>? = null,
    val lastUsedMap: Map<String, Instant>? = null
) {
    /**
     * Sends only the ids; lastUsedMap is left null.
     */
    constructor(sharedWithMes: List<SharedWithMeId>?) : this(sharedWithMes, null)
}
