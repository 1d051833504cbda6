/*
 * Stores a Link row with INSERT OR REPLACE across eight columns in createQuery's order. The
 * annotation id, name, contentVersion and position are bound without a null branch. id, docId, the
 * paragraph ids and locale bind NULL when their wrapper is null.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

class LinkInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Link` (`id`,`annotationId`,`name`,`docId`,`paragraphAid`,`contentVersion`,`locale`,`position`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as Link
        val _tmp = entity.id?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        statement.bindText(2, entity.annotationId.value)
        statement.bindText(3, entity.name)
        val _tmp_1 = entity.docId?.value
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_1)
        }
        // The value of paragraphAidCsvList is bound into the single paragraphAid column as one
        // text value.
        val _tmp_2 = entity.paragraphAidCsvList?.value
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_2)
        }
        statement.bindLong(6, entity.contentVersion.toLong())
        val _tmp_3 = entity.locale?.value
        if (_tmp_3 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_3)
        }
        statement.bindLong(8, entity.position.toLong())
    }
}
