/*
 * Inserts or replaces a History row across nine columns in createQuery's order. The id, title and
 * subtitle are required text. uri, route, routeBase, created and the image fields are optional and
 * bind NULL when missing, with created stored as its toString() text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.history.History

class HistoryInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `History` (`id`,`title`,`subtitle`,`uri`,`route`,`routeBase`,`created`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val history = obj as History
        statement.bindText(1, history.id.value)
        statement.bindText(2, history.title)
        // subtitle has no null branch, unlike uri and the route fields below.
        statement.bindText(3, history.subtitle)
        val _tmp = history.uri
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp)
        }
        val _tmp_1 = history.route
        if (_tmp_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_1)
        }
        val _tmp_2 = history.routeBase
        if (_tmp_2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_2)
        }
        val _tmp_3 = history.created?.toString()
        if (_tmp_3 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_3)
        }
        // Blank renditions are stored as null
        val _tmp_4 = history.imageRenditions?.imageRenditions
        // A null renditions object and renditions text of only spaces both end as NULL at index 8,
        // so the stored row cannot tell them apart.
        val _tmp_5 = if (_tmp_4 == null) null else if (_tmp_4.isBlank()) null else _tmp_4
        if (_tmp_5 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmp_5)
        }
        val _tmp_6 = history.imageAssetId?.value
        if (_tmp_6 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmp_6)
        }
    }
}
