/*
 * Saves the last-checked timestamps for a locale into CatalogBadgeLastChecked with INSERT OR
 * REPLACE, so a row that conflicts on a key is overwritten. All three columns are nullable here. A
 * missing locale or timestamp binds NULL, and timestamps are stored as their toString() text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastChecked

class CatalogBadgeLastCheckedInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CatalogBadgeLastChecked` (`locale`,`lastChecked`,`previousLastChecked`) VALUES (?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val checked = obj as CatalogBadgeLastChecked
        val _tmp = checked.locale?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1 = checked.lastChecked?.toString()
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
        val _tmp_2 = checked.previousLastChecked?.toString()
        if (_tmp_2 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_2)
        }
    }
}
