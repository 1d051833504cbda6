/*
 * Plain data holder for one patriarchal blessing status: an id, a PatriarchalBlessingStatusType,
 * and a request Instant that may be null.
 */
package org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus

import kotlin.time.Instant

import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

data class PatriarchalBlessingStatusEntity(
    val id: String,
    val status: PatriarchalBlessingStatusType,
    val requestDate: Instant?
)
