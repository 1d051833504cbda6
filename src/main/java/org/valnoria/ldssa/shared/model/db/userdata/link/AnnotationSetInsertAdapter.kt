/*
 * Stores an AnnotationSet in the AnnotationSet table with INSERT OR REPLACE, so it overwrites any
 * row with a conflicting key. bind fills the eleven columns in the order named by createQuery. Ids
 * and names bind as text, position as a long, and the visible and dirty flags as 1 or 0.
 * Timestamps bind via toString(), and status goes through AnnotationSetDao_Impl's converter.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSet
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSetDao_Impl

class AnnotationSetInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `AnnotationSet` (`id`,`name`,`description`,`position`,`visible`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val set = obj as AnnotationSet
        statement.bindText(1, set.id.value)
        // name is bound without a null check, so it must be present. description, below, becomes
        // NULL when absent.
        statement.bindText(2, set.name)
        val _tmp = set.description
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp)
        }
        statement.bindLong(4, set.position.toLong())
        statement.bindLong(5, if (set.visible) 1L else 0L)
        val _tmp_1 = set.created?.toString()
        if (_tmp_1 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_1)
        }
        val _tmp_2 = set.lastModified?.toString()
        if (_tmp_2 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_2)
        }
        val _tmp_3 = AnnotationSetDao_Impl.__AnnotationStatusType_enumToString(set.status)
        statement.bindText(8, _tmp_3)
        statement.bindLong(9, if (set.dirty) 1L else 0L)
        statement.bindLong(10, if (set.dirtyPosition) 1L else 0L)
        statement.bindLong(11, if (set.syncedToServer) 1L else 0L)
    }
}
