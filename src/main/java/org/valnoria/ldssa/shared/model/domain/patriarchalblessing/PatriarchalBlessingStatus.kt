/*
 * Pairs a patriarchal blessing status with an optional request time, held as a kotlin.time
 * Instant.
 */
package org.valnoria.ldssa.shared.model.domain.patriarchalblessing

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

data class PatriarchalBlessingStatus(
    val status: PatriarchalBlessingStatusType,
    val requestDate: Instant?,
)
