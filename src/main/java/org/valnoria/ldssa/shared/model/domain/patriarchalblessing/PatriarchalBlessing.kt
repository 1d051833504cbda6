/*
 * Holds one patriarchal blessing record. The id and type are always set, while the date, the
 * alternative date text, the patriarch name and the blessing text may each be absent.
 */
package org.valnoria.ldssa.shared.model.domain.patriarchalblessing

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType

data class PatriarchalBlessing(
    val id: PatriarchalBlessingId,
    val type: PatriarchalBlessingType,
    val date: LocalDate?,
    val alternativeDate: String?,
    val patriarchName: String?,
    val text: String?,
)
