/*
 * Stores a sync marker in UnitProgramSyncStatus with INSERT OR REPLACE. The id binds NULL when
 * absent, and the sync item type is written as a fixed name.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.UnitProgramSyncStatus

class UnitProgramSyncStatusInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `UnitProgramSyncStatus` (`id`,`syncItemType`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val status = obj as UnitProgramSyncStatus
        val _tmp = status.id?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        // This when is an expression with no else, so the compiler requires a branch for every
        // UnitProgramSyncItemType constant. Adding a constant breaks the build here until that
        // constant is given a stored name.
        val _tmp_1 =
            when (status.syncItemType) {
                UnitProgramSyncItemType.UNKNOWN -> "UNKNOWN"
                UnitProgramSyncItemType.UNIT_PROGRAM_ITEM -> "UNIT_PROGRAM_ITEM"
            }
        statement.bindText(2, _tmp_1)
    }
}
