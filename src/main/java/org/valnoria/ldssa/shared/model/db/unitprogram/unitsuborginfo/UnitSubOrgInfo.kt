/*
 * Describes one sub-organization of a unit; the permission query joins it on subOrgId and filters
 * it by unitNumber and type.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo

import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId

data class UnitSubOrgInfo(
    val subOrgId: UnitProgramSubOrgId,
    val unitNumber: UnitNumber,
    val type: UnitProgramSubOrgType,
    val name: String,
)
