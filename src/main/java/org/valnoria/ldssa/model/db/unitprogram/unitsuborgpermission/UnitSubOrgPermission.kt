package org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission

import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramPermissionType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramSubOrgPermissionType

/**
 * Maps a sub org permission type to a permission type.
 */
data class UnitSubOrgPermission(
    val subOrgId: UnitProgramSubOrgId,
    val permissionType: UnitProgramSubOrgPermissionType,
    val permission: UnitProgramPermissionType,
)
