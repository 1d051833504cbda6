/*
 * Records one permission for a sub-organisation in UnitSubOrgPermission with INSERT OR REPLACE.
 * The sub-org id binds NULL when absent, and the permission type goes through
 * UnitSubOrgPermissionDao_Impl's converter. The permission itself is stored as a name chosen by
 * its position in its enum.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermission
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl

class UnitSubOrgPermissionInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `UnitSubOrgPermission` (`subOrgId`,`permissionType`,`permission`) VALUES (?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val permission = obj as UnitSubOrgPermission
        val _tmp = permission.subOrgId?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1 = UnitSubOrgPermissionDao_Impl.__UnitProgramSubOrgPermissionType_enumToString(permission.permissionType)
        statement.bindText(2, _tmp_1)
        // First enum constant is READ, second is WRITE
        val _tmp_2 =
            when (permission.permission.ordinal) {
                // The match is on ordinal, so reordering the enum changes what is stored. A
                // constant at ordinal 2 or above throws NoWhenBranchMatchedException during bind.
                0 -> "READ"
                1 -> "WRITE"
                else -> throw NoWhenBranchMatchedException()
            }
        statement.bindText(3, _tmp_2)
    }
}
