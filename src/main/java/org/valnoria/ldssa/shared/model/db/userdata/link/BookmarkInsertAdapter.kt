/*
 * Inserts or replaces a Bookmark row. It binds the annotation id, an optional paragraph id, the
 * word offset and position as longs, and the name and citation as text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark

class BookmarkInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Bookmark` (`annotationId`,`paragraphAid`,`wordOffset`,`position`,`name`,`citation`) VALUES (?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val bookmark = obj as Bookmark
        statement.bindText(1, bookmark.annotationId.value)
        val _tmp = bookmark.paragraphAid?.value
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp)
        }
        statement.bindLong(3, bookmark.wordOffset.toLong())
        statement.bindLong(4, bookmark.position.toLong())
        // name and citation have no null branch, so both are required.
        statement.bindText(5, bookmark.name)
        statement.bindText(6, bookmark.citation)
    }
}
