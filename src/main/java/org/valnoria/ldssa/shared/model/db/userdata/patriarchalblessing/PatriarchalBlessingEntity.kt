package org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType

/**
 * Holds one PatriarchalBlessing row; only id and type are non-null, and the DAO binds the fields
 * in this order to columns 1 to 7.
 */
data class PatriarchalBlessingEntity(
  val id: PatriarchalBlessingId,
  val type: PatriarchalBlessingType,
  val date: LocalDate?,
  val alternativeDate: String?,
  val patriarchName: String?,
  val text: String?,
  val version: Int?
)
