/*
 * Gives Room the delete statement for a subitem and binds only the entity's id, so that id alone
 * selects the row removed.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.subitem

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Deletes a UnitProgramSubitem row by its id.
 */
class UnitProgramSubitemDeleteAdapter : EntityDeleteOrUpdateAdapter<UnitProgramSubitem>() {
    public override fun createQuery(): String = "DELETE FROM `UnitProgramSubitem` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: UnitProgramSubitem) {
        statement.bindText(1, entity.id.value)
    }
}
