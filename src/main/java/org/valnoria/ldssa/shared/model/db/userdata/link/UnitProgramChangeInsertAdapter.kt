/*
 * Records when a unit's program changed by inserting or replacing a UnitProgramChange row. The
 * unit number binds NULL when absent, and changed is passed as a long.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.unitprogram.change.UnitProgramChange

class UnitProgramChangeInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `UnitProgramChange` (`unitNumber`,`changed`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as UnitProgramChange
        val _tmp = entity.unitNumber?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        // changed goes straight to bindLong, so it is already a Long.
        statement.bindLong(2, entity.changed)
    }
}
