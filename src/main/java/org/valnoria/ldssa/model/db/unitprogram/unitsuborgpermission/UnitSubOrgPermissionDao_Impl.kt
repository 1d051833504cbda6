/*
 * Builds the Room insert path for UnitSubOrgPermission rows: an EntityInsertionAdapter whose bind
 * writes the sub org id and both enums as text. The stored strings are the constant names that
 * FindAllPermissionsCallable parses back, so writer and reader must keep the same spellings, or
 * reading those rows will throw.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramSubOrgPermissionType

@Suppress("CAST_NEVER_SUCCEEDS", "SENSELESS_COMPARISON", "RedundantVisibilityModifier", "RemoveEmptyPrimaryConstructor", "FunctionName", "RedundantInlineSuspendFunction", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "MoveLambdaOutsideParentheses", "PlatformExtensionReceiverOfInline")
public class UnitSubOrgPermissionDao_Impl(
    __db: RoomDatabase
) {
    private val __db: RoomDatabase

    private val __insertionAdapterOfUnitSubOrgPermission: EntityInsertionAdapter<UnitSubOrgPermission>

    init {
        this.__db = __db
        this.__insertionAdapterOfUnitSubOrgPermission = object : EntityInsertionAdapter<UnitSubOrgPermission>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `UnitSubOrgPermission` (`subOrgId`,`permissionType`,`permission`) VALUES (?,?,?)"

            // Indexes are one-based and follow the column list in createQuery.
            protected override fun bind(statement: SupportSQLiteStatement, entity: UnitSubOrgPermission) {
                statement.bindString(1, entity.subOrgId.value)
                val _tmp: String = __UnitProgramSubOrgPermissionType_enumToString(entity.permissionType)
                statement.bindString(2, _tmp)
                // The permission is stored by its enum name, e.g. WRITE becomes "WRITE", which is
                // one of the values the reader accepts.
                val _tmp_1: String = entity.permission.name
                statement.bindString(3, _tmp_1)
            }
        }
    }

    /**
     * This when is exhaustive with no else, so a new permission type fails to compile here until
     * it gets a branch, and the reader needs the same string added too.
     */
    private fun __UnitProgramSubOrgPermissionType_enumToString(_value: UnitProgramSubOrgPermissionType): String = when (_value) {
        UnitProgramSubOrgPermissionType.UNKNOWN -> "UNKNOWN"
        UnitProgramSubOrgPermissionType.FULL -> "FULL"
        UnitProgramSubOrgPermissionType.MUSIC -> "MUSIC"
        UnitProgramSubOrgPermissionType.PRAYER -> "PRAYER"
        UnitProgramSubOrgPermissionType.SPEAKER -> "SPEAKER"
        UnitProgramSubOrgPermissionType.TOPIC -> "TOPIC"
        UnitProgramSubOrgPermissionType.ANNOUNCEMENT -> "ANNOUNCEMENT"
    }
}
