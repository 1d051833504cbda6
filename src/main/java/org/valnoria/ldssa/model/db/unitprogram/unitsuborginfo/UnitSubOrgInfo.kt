package org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo

import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType

/**
 * A named sub organization of a unit, identified by its [subOrgId] and classified by [type].
 */
data class UnitSubOrgInfo(
    val subOrgId: UnitProgramSubOrgId,
    val unitNumber: UnitNumber,
    val type: UnitProgramSubOrgType,
    val name: String,
)
