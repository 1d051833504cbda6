/*
 * Grants one permission level to a sub-org for one permission type, keyed to the sub-org by
 * subOrgId.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission

import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId

data class UnitSubOrgPermission(
    val subOrgId: UnitProgramSubOrgId,
    val permissionType: UnitProgramSubOrgPermissionType,
    val permission: UnitProgramPermissionType,
)
