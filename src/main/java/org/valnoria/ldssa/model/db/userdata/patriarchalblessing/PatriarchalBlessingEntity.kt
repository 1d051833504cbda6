/*
 * Holds one patriarchal blessing row as read from the database, and every field except id and type
 * may be null.
 */
package org.valnoria.ldssa.model.db.userdata.patriarchalblessing

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.PatriarchalBlessingId
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingType

data class PatriarchalBlessingEntity(
    val id: PatriarchalBlessingId,
    val type: PatriarchalBlessingType,
    val date: LocalDate?,
    val alternativeDate: String?,
    val patriarchName: String?,
    val text: String?,
    val version: Int?,
)
