/*
 * Runs one of eight fixed SQL statements, each taking a single Instant parameter, as the work that
 * Room's performSuspending executes on a connection. The classId given at construction picks the
 * statement: a count over nav_item end dates, a list of recently created item ids, a cleanup of
 * banner, history or media history rows, or an update of the catalog badge check time. The instant
 * is bound as its ISO-8601 text.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * classId 0 to 6 select specific statements and any other value falls to the last one; each invoke
 * prepares and closes its own statement.
 */
class NavItemDaoInstantStatement(
    private val instant: Instant?,
    private val classId: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * Returns Boolean for 0, a MutableList of ItemId for 1 and Unit for the rest, so callers must
     * cast to the type of the branch they asked for.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when(classId) {
        0 -> {
            val params1 = instant
            val _stmt: SQLiteStatement = connection.prepare("SELECT count(1) FROM nav_item WHERE endDate IS NOT NULL AND endDate > ?")
            try {
                var _argIndex: Int = 1
                // A null instant binds SQL NULL; then endDate > NULL is never true, no row counts,
                // and the result is false.
                val _tmp: String? = params1?.let { instant -> instant.toString() }
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // count(1) always yields one row, so step() is true and the answer rests on the
                // count: 3 matching rows give true, 0 give false.
                val _result: Boolean = if (_stmt.step()) {
                    val _tmp_1: kotlin.Int
                    _tmp_1 = _stmt.getLong(0).toInt()
                    _tmp_1 != 0
                } else {
                    false
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
        1 -> {
            val params2 = instant
            val _stmt: SQLiteStatement = connection.prepare("SELECT id FROM item WHERE item.createdDate > ?")
            try {
                var _argIndex: Int = 1
                val _tmp: String? = params2?.let { instant -> instant.toString() }
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // Each row's id is wrapped as ItemId in the order SQLite returns rows; no match
                // gives an empty list.
                val _result: MutableList<ItemId> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: ItemId
                    val _tmp_1: ItemId
                    val _tmp_2: String?
                    if (_stmt.isNull(0)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(0)
                    }
                    val _tmp_3: ItemId?
                    if (_tmp_2 != null) {
                        _tmp_3 = ItemId(_tmp_2)
                    } else {
                        _tmp_3 = null
                    }
                    // A NULL id stops the whole read with IllegalStateException instead of
                    // skipping the row.
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                    } else {
                        _tmp_1 = _tmp_3
                    }
                    _item_1 = _tmp_1
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        2 -> {
            val params3 = instant
            // Removes only rows created strictly before the instant; a null instant deletes
            // nothing.
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM BannerNotified WHERE created < ? ")
            try {
                var _argIndex: Int = 1
                val _tmp: String? = params3?.let { instant -> instant.toString() }
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        3 -> {
            val params4 = instant
            // Has no WHERE clause, so every row gets the new time, and a null instant sets
            // lastChecked to NULL on all of them.
            val _stmt: SQLiteStatement = connection.prepare("UPDATE CatalogBadgeLastChecked SET lastChecked = ?")
            try {
                var _argIndex: Int = 1
                val _tmp: String? = params4?.let { instant -> instant.toString() }
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        4 -> {
            val params5 = instant
            // Inclusive bound: a row created exactly at the instant is deleted here but kept by
            // branch 5.
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM History WHERE created <= ?")
            try {
                var _argIndex: Int = 1
                // Unlike branches 0 to 3, 5 and 6, a null instant throws NullPointerException here
                // instead of binding NULL.
                val _tmp: String? = params5!!.toString()
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        5 -> {
            val params6 = instant
            // Strict bound, so a null instant matches no row and nothing is deleted.
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM History WHERE created < ?")
            try {
                var _argIndex: Int = 1
                val _tmp: String? = params6?.let { instant -> instant.toString() }
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        6 -> {
            val params7 = instant
            // Same strict cutoff as branch 5, applied to MediaHistory.
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM MediaHistory WHERE created < ?")
            try {
                var _argIndex: Int = 1
                val _tmp: String? = params7?.let { instant -> instant.toString() }
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        else -> {
            val params8 = instant
            // Inclusive cutoff on MediaHistory, reached by classId 7 or any unlisted value.
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM MediaHistory WHERE created <= ?")
            try {
                var _argIndex: Int = 1
                // As in branch 4, a null instant throws NullPointerException before anything is
                // bound; the finally block still closes the statement.
                val _tmp: String? = params8!!.toString()
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }
}
