/*
 * Bundles shared-with-me request items with a map of last-used instants keyed by string, both
 * optional and null when not supplied.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class SharedWithMeRequestDataDto(
    val sharedWithMes: List<SharedWithMeRequestDto>? = null,
    val lastUsedMap: Map<String, Instant>? = null
) {
    /**
     * Sends only the items; lastUsedMap is left null.
     */
    constructor(sharedWithMes: List<SharedWithMeRequestDto>?) : this(sharedWithMes, null)
}
