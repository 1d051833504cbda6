package org.valnoria.ldssa.shared.model.db.userdata.note

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Deletes a Note row by its key, the annotation id. One of R8's merged delete adapters; [classId]
 * 6 is the Note delete, the only one this DAO uses.
 */
class NoteDeleteAdapter(val classId: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = "DELETE FROM `Note` WHERE `annotationId` = ?"

    override fun bind(statement: SQLiteStatement, entity: Any) {
        statement.bindText(1, (entity as Note).annotationId.value)
    }
}
