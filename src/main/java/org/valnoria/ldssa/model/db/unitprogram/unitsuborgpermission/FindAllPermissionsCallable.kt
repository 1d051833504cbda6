/*
 * Reads every row that a prepared permission query returns into UnitSubOrgPermission objects and
 * turns the stored text of the two permission columns back into their enums. Columns are looked up
 * by name, so the select may list them in any order, but a missing column throws. The callable
 * keeps its statement across calls, so call can run more than once.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramPermissionType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramSubOrgPermissionType

internal class FindAllPermissionsCallable(
  private val `__db`: RoomDatabase,
  private val `__statement`: RoomSQLiteQuery,
) : Callable<List<UnitSubOrgPermission>> {
    public override fun call(): List<UnitSubOrgPermission> {
        val _cursor: Cursor = query(__db, __statement, false)
        try {
            val _cursorIndexOfSubOrgId: Int = getColumnIndexOrThrow(_cursor, "subOrgId")
            val _cursorIndexOfPermissionType: Int = getColumnIndexOrThrow(_cursor, "permissionType")
            val _cursorIndexOfPermission: Int = getColumnIndexOrThrow(_cursor, "permission")
            // The list is sized by the row count up front; an empty result gives an empty list,
            // not an exception.
            val _result: MutableList<UnitSubOrgPermission> = ArrayList<UnitSubOrgPermission>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: UnitSubOrgPermission
                val _tmpSubOrgId: UnitProgramSubOrgId
                _tmpSubOrgId = UnitProgramSubOrgId(_cursor.getString(_cursorIndexOfSubOrgId))
                val _tmpPermissionType: UnitProgramSubOrgPermissionType
                val _tmp: String
                _tmp = _cursor.getString(_cursorIndexOfPermissionType)
                // The text must match a constant name exactly, e.g. "MUSIC" maps to MUSIC. Any
                // other value throws and discards the rows read so far, and the finally block
                // still closes the cursor.
                _tmpPermissionType = when (_tmp) {
                    "UNKNOWN" -> UnitProgramSubOrgPermissionType.UNKNOWN
                    "FULL" -> UnitProgramSubOrgPermissionType.FULL
                    "MUSIC" -> UnitProgramSubOrgPermissionType.MUSIC
                    "PRAYER" -> UnitProgramSubOrgPermissionType.PRAYER
                    "SPEAKER" -> UnitProgramSubOrgPermissionType.SPEAKER
                    "TOPIC" -> UnitProgramSubOrgPermissionType.TOPIC
                    "ANNOUNCEMENT" -> UnitProgramSubOrgPermissionType.ANNOUNCEMENT
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                }
                val _tmpPermission: UnitProgramPermissionType
                val _tmp_1: String
                _tmp_1 = _cursor.getString(_cursorIndexOfPermission)
                // The same rule holds for the permission column: only "READ" and "WRITE" are
                // accepted.
                _tmpPermission = when (_tmp_1) {
                    "READ" -> UnitProgramPermissionType.READ
                    "WRITE" -> UnitProgramPermissionType.WRITE
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
                }
                _item = UnitSubOrgPermission(_tmpSubOrgId,_tmpPermissionType,_tmpPermission)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * This runs when the garbage collector finalizes the object, and it is the only place the
     * statement is released.
     */
    protected fun finalize() {
        __statement.release()
    }
}
