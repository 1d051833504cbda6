/*
 * Pairs a blessing status with an optional request instant; data-class equality compares both
 * fields.
 */
package org.valnoria.ldssa.model.domain.patriarchalblessing

import kotlinx.datetime.Instant
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

data class PatriarchalBlessingStatus(
    val status: PatriarchalBlessingStatusType,
    val requestDate: Instant?,
)
