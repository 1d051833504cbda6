/*
 * Writes a Folder row with INSERT OR REPLACE, filling eleven placeholders in createQuery's column
 * order. Ids and names bind as text, timestamps as toString() text, and the flags as 1 or 0.
 * Status goes through FolderDao_Impl's converter, and each nullable field binds NULL when it has
 * no value.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderDao_Impl

class FolderInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Folder` (`id`,`parentId`,`name`,`description`,`position`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val folder = obj as Folder
        statement.bindText(1, folder.id.value)
        // A null parentId stores NULL, so the row then holds no parent reference.
        val _tmp = folder.parentId?.value
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp)
        }
        statement.bindText(3, folder.name)
        val _tmp_1 = folder.description
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_1)
        }
        // A Folder's position is nullable, unlike position in the other adapters here. Null binds
        // NULL, and a value such as 3 binds 3L.
        val _tmp_2 = folder.position
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmp_2.toLong())
        }
        val _tmp_3 = folder.created?.toString()
        if (_tmp_3 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_3)
        }
        val _tmp_4 = folder.lastModified?.toString()
        if (_tmp_4 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_4)
        }
        val _tmp_5 = FolderDao_Impl.__AnnotationStatusType_enumToString(folder.status)
        statement.bindText(8, _tmp_5)
        statement.bindLong(9, if (folder.dirty) 1L else 0L)
        statement.bindLong(10, if (folder.dirtyPosition) 1L else 0L)
        statement.bindLong(11, if (folder.syncedToServer) 1L else 0L)
    }
}
