/*
 * Writes a UnitProgramItem row with INSERT OR REPLACE, filling nineteen placeholders in exactly
 * the column order listed by createQuery. Ids, dates, times, and the free-text people and place
 * fields are optional and bind NULL when unset, while title is required. The item type goes
 * through UnitProgramItemDao_Impl's converter, status is reduced to a number, and the flags become
 * 1 or 0.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItemDao_Impl

class UnitProgramItemInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `UnitProgramItem` (`id`,`unitNumber`,`subOrgId`,`startDate`,`endDate`,`type`,`startTime`,`title`,`description`,`location`,`presiding`,`conducting`,`accompanist`,`chorister`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        // Every bind below uses a fixed index. Adding a column means updating the query text, the
        // placeholder count of nineteen and every later index together.
        val item = obj as UnitProgramItem
        val _tmp = item.id?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1 = item.unitNumber?.value
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
        val _tmp_2 = item.subOrgId?.value
        if (_tmp_2 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_2)
        }
        // startDate and endDate are stored as their toString() text, and each binds NULL on its
        // own when missing.
        val _tmp_3 = item.startDate?.toString()
        if (_tmp_3 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_3)
        }
        val _tmp_4 = item.endDate?.toString()
        if (_tmp_4 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_4)
        }
        // The type converter's result is bound at index 6 without a null branch.
        val _tmp_5 = UnitProgramItemDao_Impl.__UnitProgramItemType_enumToString(item.type)
        statement.bindText(6, _tmp_5)
        val _tmp_6 = item.startTime?.toString()
        if (_tmp_6 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_6)
        }
        statement.bindText(8, item.title)
        val _tmp_7 = item.description
        if (_tmp_7 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmp_7)
        }
        val _tmp_8 = item.location
        if (_tmp_8 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmp_8)
        }
        // presiding, conducting, accompanist and chorister each follow the same pattern at indexes
        // 11 to 14: NULL when unset, otherwise the text.
        val _tmp_9 = item.presiding
        if (_tmp_9 == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmp_9)
        }
        val _tmp_10 = item.conducting
        if (_tmp_10 == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmp_10)
        }
        val _tmp_11 = item.accompanist
        if (_tmp_11 == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmp_11)
        }
        val _tmp_12 = item.chorister
        if (_tmp_12 == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmp_12)
        }
        // created and lastModified, at indexes 15 and 16, are stored as toString() text in the
        // same way.
        val _tmp_13 = item.created?.toString()
        if (_tmp_13 == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmp_13)
        }
        val _tmp_14 = item.lastModified?.toString()
        if (_tmp_14 == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmp_14)
        }
        // Status is stored as 0 for ACTIVE and 1 for anything else
        statement.bindLong(17, if (item.status != UnitProgramEntityStatus.ACTIVE) 1L else 0L)
        // With status already bound at index 17, dirty and syncedToServer fill the last two
        // placeholders. For example, an item that is dirty and not yet synced binds 1L, then 0L.
        statement.bindLong(18, if (item.dirty) 1L else 0L)
        statement.bindLong(19, if (item.syncedToServer) 1L else 0L)
    }
}
