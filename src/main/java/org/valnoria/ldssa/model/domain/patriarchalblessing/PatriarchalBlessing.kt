/*
 * Holds one patriarchal blessing record as an immutable value. The date may be null, and a
 * free-text alternative date can be kept alongside it.
 */
package org.valnoria.ldssa.model.domain.patriarchalblessing

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.PatriarchalBlessingId
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingType

data class PatriarchalBlessing(
    val id: PatriarchalBlessingId,
    val type: PatriarchalBlessingType,
    val date: LocalDate?,
    val alternativeDate: String?,
    val patriarchName: String?,
    val text: String?,
) {
    /**
     * Builds a PDF-type blessing with a fixed patriarch name and null text.
     */
    constructor(id: PatriarchalBlessingId, date: LocalDate?, alternativeDate: String?) : this(id, PatriarchalBlessingType.PDF, date, alternativeDate, "Hugh B. Mann", null)
}
