/*
 * Writes a CustomCollection row with INSERT OR REPLACE, binding nine placeholders in the column
 * order of createQuery. The id and name are required text, and position is widened to a long.
 * created and lastModified are stored as toString() text or NULL, and the three flags become 1 or
 * 0.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollectionDao_Impl

class CustomCollectionInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CustomCollection` (`id`,`name`,`position`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val collection = obj as CustomCollection
        statement.bindText(1, collection.id.value)
        statement.bindText(2, collection.name)
        statement.bindLong(3, collection.position.toLong())
        val _tmp = collection.created?.toString()
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp)
        }
        val _tmp_1 = collection.lastModified?.toString()
        if (_tmp_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_1)
        }
        // CustomCollectionDao_Impl's converter turns the status enum into stored text. Its result
        // is bound without a null branch.
        val _tmp_2 = CustomCollectionDao_Impl.__AnnotationStatusType_enumToString(collection.status)
        statement.bindText(6, _tmp_2)
        statement.bindLong(7, if (collection.dirty) 1L else 0L)
        statement.bindLong(8, if (collection.dirtyPosition) 1L else 0L)
        statement.bindLong(9, if (collection.syncedToServer) 1L else 0L)
    }
}
