/*
 * Writes one Annotation row into the Annotation table through Room's EntityInsertAdapter:
 * createQuery supplies the SQL and bind fills its fourteen placeholders from the entity. The query
 * uses INSERT OR REPLACE, so a row that clashes with an existing key replaces the old row instead
 * of failing. Nullable fields bind SQL NULL, wrapped ids bind their text value, and booleans bind
 * 1 or 0. The status goes through a converter on AnnotationDao_Impl.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl

class AnnotationInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Annotation` (`id`,`annotationSetId`,`contentVersion`,`device`,`source`,`docId`,`citation`,`locale`,`created`,`lastModified`,`status`,`dirty`,`dirtyBookmarkPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        // The adapter is typed to Any, so this cast throws ClassCastException if anything other
        // than an Annotation is passed in.
        val annotation = obj as Annotation
        statement.bindText(1, annotation.id.value)
        val _tmp = annotation.annotationSetId?.value
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp)
        }
        // Placeholder indexes are 1-based and must follow the column list in createQuery.
        // Reordering either side alone shifts every later value into the wrong column.
        statement.bindLong(3, annotation.contentVersion.toLong())
        val _tmp_1 = annotation.device
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_1)
        }
        val _tmp_2 = annotation.source
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_2)
        }
        val _tmp_3 = annotation.docId?.value
        if (_tmp_3 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_3)
        }
        val _tmp_4 = annotation.citation
        if (_tmp_4 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_4)
        }
        val _tmp_5 = annotation.locale?.value
        if (_tmp_5 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmp_5)
        }
        // Timestamps are stored as the text that toString() produces. A null timestamp becomes
        // NULL, not a string.
        val _tmp_6 = annotation.created?.toString()
        if (_tmp_6 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmp_6)
        }
        val _tmp_7 = annotation.lastModified?.toString()
        if (_tmp_7 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmp_7)
        }
        val _tmp_8 = AnnotationDao_Impl.__AnnotationStatusType_enumToString(annotation.status)
        statement.bindText(11, _tmp_8)
        // For example, dirty = true binds 1L and false binds 0L. The next two flags follow the
        // same rule.
        statement.bindLong(12, if (annotation.dirty) 1L else 0L)
        statement.bindLong(13, if (annotation.dirtyBookmarkPosition) 1L else 0L)
        statement.bindLong(14, if (annotation.syncedToServer) 1L else 0L)
    }
}
