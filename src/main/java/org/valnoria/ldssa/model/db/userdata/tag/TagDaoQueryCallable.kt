/*
 * Runs one of a family of prepared tag queries and maps the resulting cursor rows into domain
 * values, with classId choosing the branch. The constructor pairs a TagDao_Impl, which supplies
 * the database handle and the status-text converter, with a RoomSQLiteQuery. call() opens a cursor
 * on that statement, resolves the columns it needs, walks the rows and returns a single Tag or
 * null, a list of Tag, a list of TagId, a list of TagViewItem, an Int, or a nullable Boolean.
 * Every branch closes its cursor in a finally block. The statement is released either in that same
 * finally block or in finalize(), and each classId is handled in exactly one of the two places.
 */
package org.valnoria.ldssa.model.db.userdata.tag

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

// Flow queries (2, 5, 6, 7, 9, 11, 13-16) keep the statement alive between runs and release it in finalize().
class TagDaoQueryCallable(private val dao: TagDao_Impl, private val statement: RoomSQLiteQuery, private val classId: Int) : Callable<Any?> {
    /**
     * Returns Any? because the result type depends on classId, so callers must cast to the type
     * their branch builds. Every branch returns from inside try. The finally block still runs
     * after the return value has been computed, so the cursor is closed on success and also when
     * parsing or conversion throws partway through a row.
     */
    override fun call(): Any? {
        // The groups are: ids 0 and 17 map one Tag; 1, 2 and 4 map Tag lists; 3 maps bare TagId
        // values; 5 to 16 map TagViewItem lists; 18 to 21 read one Int; any other id, including
        // negative ones, reads a nullable Boolean.
        when (classId) {
            // Single-row lookup. Only the first row is read, so any further rows the query matched
            // are ignored, and an empty result yields null instead of throwing.
            0 -> {
                // The cursor is opened before try, so if the query call itself throws there is no
                // cursor yet for the finally block to close.
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    // Column positions are resolved by name once, before any row is read. Per-row
                    // reads then use plain int indexes, and the mapping does not depend on the
                    // column order of the SELECT.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCreated = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfSyncedToServer = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    val _result: Tag?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: TagId
                        val _tmpId_1: String
                        // The id column is read as text and wrapped in TagId exactly as read.
                        _tmpId_1 = _cursor.getString(_cursorIndexOfId)
                        _tmpId = TagId(_tmpId_1)
                        val _tmpName: String
                        // The name is taken as stored; nothing here trims it or changes its case.
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpCreated: OffsetDateTime
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfCreated)
                        // created is stored as text and must be ISO-8601 with an offset for
                        // OffsetDateTime.parse to accept it. Text without an offset throws
                        // DateTimeParseException, which leaves call() after the finally block has
                        // closed the cursor and released the statement.
                        _tmpCreated = OffsetDateTime.parse(_tmp)
                        val _tmpLastModified: OffsetDateTime
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
                        // lastModified is parsed the same way. Nothing here checks that it is not
                        // earlier than created.
                        _tmpLastModified = OffsetDateTime.parse(_tmp_1)
                        val _tmpStatus: AnnotationStatusType
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
                        // Status text becomes an AnnotationStatusType through the dao's converter,
                        // so which spellings are accepted is decided there and not in this class.
                        _tmpStatus = dao.__AnnotationStatusType_stringToEnum(_tmp_2)
                        val _tmpDirty: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
                        // Flags are stored as integers. A stored 0 becomes false, and any other
                        // value, such as 1 or 2, becomes true.
                        _tmpDirty = _tmp_3 != 0
                        val _tmpSyncedToServer: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncedToServer)
                        // syncedToServer follows the same rule, so a row holding dirty = 1 and
                        // syncedToServer = 0 maps to dirty true and synced false.
                        _tmpSyncedToServer = _tmp_4 != 0
                        // The argument order must match Tag's constructor: id, name, created,
                        // lastModified, status, dirty, syncedToServer. dirty and syncedToServer
                        // are both Boolean, so swapping them would compile and silently exchange
                        // the flags.
                        _result = Tag(_tmpId, _tmpName, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpSyncedToServer)
                    } else {
                        _result = null
                    }
                    // Returning here still runs the finally block, so the cursor is closed and the
                    // statement released before the caller receives the Tag.
                    return _result
                } finally {
                    _cursor.close()
                    // This branch releases the statement after its single run. A second call() on
                    // the same instance with classId 0 would therefore run an already released
                    // statement, so instances with this id are one-shot.
                    statement.release()
                }
            }
            // Uses the same row mapping as classId 0 but applies it to every row. The result is an
            // ArrayList<Tag> that is empty, not null, when nothing matches.
            1 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCreated = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfSyncedToServer = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    // The list is presized from getCount, so a 3-row result allocates capacity 3
                    // and never grows during the loop.
                    val _result = _cursor.getCount().let { ArrayList<Tag>(it) }
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0 and the loop stops after the last row without a separate moveToFirst.
                    while (_cursor.moveToNext()) {
                        val _item: Tag
                        val _tmpId: TagId
                        val _tmpId_1: String
                        _tmpId_1 = _cursor.getString(_cursorIndexOfId)
                        _tmpId = TagId(_tmpId_1)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpCreated: OffsetDateTime
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfCreated)
                        // A malformed timestamp on any row throws out of the loop, so the caller
                        // gets the exception and no partial list.
                        _tmpCreated = OffsetDateTime.parse(_tmp)
                        val _tmpLastModified: OffsetDateTime
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified = OffsetDateTime.parse(_tmp_1)
                        val _tmpStatus: AnnotationStatusType
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
                        _tmpStatus = dao.__AnnotationStatusType_stringToEnum(_tmp_2)
                        val _tmpDirty: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
                        _tmpDirty = _tmp_3 != 0
                        val _tmpSyncedToServer: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncedToServer)
                        _tmpSyncedToServer = _tmp_4 != 0
                        _item = Tag(_tmpId, _tmpName, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpSyncedToServer)
                        // Rows are appended in cursor order, so any ordering the query applies
                        // carries through unchanged to the list.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            // Maps rows exactly like classId 1, but the statement survives the run. That allows
            // call() to be invoked repeatedly on one instance, with each invocation re-running the
            // query and building a fresh list.
            2 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCreated = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfSyncedToServer = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    // Each run allocates a new list, so results from one run are never shared with
                    // or mutated by a later run.
                    val _result = _cursor.getCount().let { ArrayList<Tag>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_1: Tag
                        val _tmpId_1: TagId
                        val _tmpId_2: String
                        _tmpId_2 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_1 = TagId(_tmpId_2)
                        val _tmpName_1: String
                        _tmpName_1 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCreated_1: OffsetDateTime
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfCreated)
                        _tmpCreated_1 = OffsetDateTime.parse(_tmp_1)
                        val _tmpLastModified_1: OffsetDateTime
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_1 = OffsetDateTime.parse(_tmp_2)
                        val _tmpStatus_1: AnnotationStatusType
                        val _tmp_3: String
                        _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
                        _tmpStatus_1 = dao.__AnnotationStatusType_stringToEnum(_tmp_3)
                        val _tmpDirty_1: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
                        _tmpDirty_1 = _tmp_4 != 0
                        val _tmpSyncedToServer_1: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
                        _tmpSyncedToServer_1 = _tmp_5 != 0
                        _item_1 = Tag(_tmpId_1, _tmpName_1, _tmpCreated_1, _tmpLastModified_1, _tmpStatus_1, _tmpDirty_1, _tmpSyncedToServer_1)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    // Only the cursor is closed here. The statement stays usable for the next
                    // call() and is released once, in finalize().
                    _cursor.close()
                }
            }
            // Reads a single column by position rather than by name, so the query's first selected
            // column must hold the tag id text.
            3 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    // The list is typed TagId?, but every element added is a non-null TagId built
                    // from the row text.
                    val _result = _cursor.getCount().let { ArrayList<TagId?>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_2: TagId?
                        val _tmp_6: String
                        // Index 0 is the first result column whatever it is named; there is no
                        // name lookup in this branch.
                        _tmp_6 = _cursor.getString(0)
                        _item_2 = TagId(_tmp_6)
                        _result.add(_item_2)
                    }
                    return _result
                } finally {
                    // The cursor is closed before the statement is released, the same order every
                    // one-shot branch uses.
                    _cursor.close()
                    statement.release()
                }
            }
            // Same Tag-list mapping as classIds 1 and 2. Like classId 1, it releases the statement
            // after a single run.
            4 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCreated = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfSyncedToServer = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    // An empty result gives an empty list with capacity 0.
                    val _result = _cursor.getCount().let { ArrayList<Tag>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_3: Tag
                        val _tmpId_3: TagId
                        val _tmpId_4: String
                        _tmpId_4 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_3 = TagId(_tmpId_4)
                        val _tmpName_3: String
                        _tmpName_3 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCreated_3: OffsetDateTime
                        val _tmp_7: String
                        _tmp_7 = _cursor.getString(_cursorIndexOfCreated)
                        _tmpCreated_3 = OffsetDateTime.parse(_tmp_7)
                        val _tmpLastModified_3: OffsetDateTime
                        val _tmp_8: String
                        _tmp_8 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_3 = OffsetDateTime.parse(_tmp_8)
                        val _tmpStatus_3: AnnotationStatusType
                        val _tmp_9: String
                        _tmp_9 = _cursor.getString(_cursorIndexOfStatus)
                        _tmpStatus_3 = dao.__AnnotationStatusType_stringToEnum(_tmp_9)
                        val _tmpDirty_3: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDirty)
                        _tmpDirty_3 = _tmp_10 != 0
                        val _tmpSyncedToServer_3: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _cursor.getInt(_cursorIndexOfSyncedToServer)
                        _tmpSyncedToServer_3 = _tmp_11 != 0
                        _item_3 = Tag(_tmpId_3, _tmpName_3, _tmpCreated_3, _tmpLastModified_3, _tmpStatus_3, _tmpDirty_3, _tmpSyncedToServer_3)
                        _result.add(_item_3)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            // Builds TagViewItem rows from six columns: id, name, count, lastModified,
            // createTagCustomItem and selected. Unlike Tag rows there is no created, status or
            // sync column to read, and count is a value the query itself must supply under that
            // name.
            5 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    // Presized from getCount like the Tag lists, so no matching rows produces an
                    // empty list, never null.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_4: TagViewItem
                        val _tmpId_5: TagId
                        val _tmpId_6: String
                        _tmpId_6 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_5 = TagId(_tmpId_6)
                        val _tmpName_5: String
                        _tmpName_5 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount: Int
                        // count is read as a plain Int with no conversion.
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_5: OffsetDateTime
                        val _tmp_13: String
                        _tmp_13 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_5 = OffsetDateTime.parse(_tmp_13)
                        val _tmpCreateTagCustomItem: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        // createTagCustomItem and selected use the same 0/non-zero rule as the Tag
                        // flags, so a stored 1 for selected yields true.
                        _tmpCreateTagCustomItem = _tmp_14 != 0
                        val _tmpSelected: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected = _tmp_15 != 0
                        // TagViewItem takes selected before createTagCustomItem, which is the
                        // reverse of the order the two flags are read in this branch. Both are
                        // Boolean, so swapping the last two arguments would compile and silently
                        // exchange the flags.
                        _item_4 = TagViewItem(_tmpId_5, _tmpName_5, _tmpCount, _tmpLastModified_5, _tmpSelected, _tmpCreateTagCustomItem)
                        _result.add(_item_4)
                    }
                    return _result
                } finally {
                    // The statement is kept for reuse, so classId 5 is one of the ids finalize()
                    // releases.
                    _cursor.close()
                }
            }
            // The mapping is identical to classId 5 and the statement lifetime is the same. The
            // two branches differ only in the statement supplied with them.
            6 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    // Each call() builds a fresh list from the current rows; nothing is carried
                    // over from a previous run on the same instance.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_5: TagViewItem
                        val _tmpId_7: TagId
                        val _tmpId_8: String
                        _tmpId_8 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_7 = TagId(_tmpId_8)
                        val _tmpName_7: String
                        _tmpName_7 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_1: Int
                        _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_7: OffsetDateTime
                        val _tmp_17: String
                        _tmp_17 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_7 = OffsetDateTime.parse(_tmp_17)
                        val _tmpCreateTagCustomItem_1: Boolean
                        val _tmp_18: Int
                        _tmp_18 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_1 = _tmp_18 != 0
                        val _tmpSelected_1: Boolean
                        val _tmp_19: Int
                        _tmp_19 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_1 = _tmp_19 != 0
                        _item_5 = TagViewItem(_tmpId_7, _tmpName_7, _tmpCount_1, _tmpLastModified_7, _tmpSelected_1, _tmpCreateTagCustomItem_1)
                        _result.add(_item_5)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Same TagViewItem mapping and the same kept-open statement as classIds 5 and 6.
            7 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    // Presized from the row count, as in the other list branches.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_6: TagViewItem
                        val _tmpId_9: TagId
                        val _tmpId_10: String
                        _tmpId_10 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_9 = TagId(_tmpId_10)
                        val _tmpName_9: String
                        _tmpName_9 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_2: Int
                        _tmpCount_2 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_9: OffsetDateTime
                        val _tmp_21: String
                        _tmp_21 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_9 = OffsetDateTime.parse(_tmp_21)
                        val _tmpCreateTagCustomItem_2: Boolean
                        val _tmp_22: Int
                        _tmp_22 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_2 = _tmp_22 != 0
                        val _tmpSelected_2: Boolean
                        val _tmp_23: Int
                        _tmp_23 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_2 = _tmp_23 != 0
                        _item_6 = TagViewItem(_tmpId_9, _tmpName_9, _tmpCount_2, _tmpLastModified_9, _tmpSelected_2, _tmpCreateTagCustomItem_2)
                        _result.add(_item_6)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Here selected is looked up and read before createTagCustomItem, matching the
            // constructor's argument order. The result still equals classId 5's for the same rows,
            // because each flag reaches its parameter by variable and not by the order it is read.
            8 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    // The capacity equals getCount, so a 2-row result yields a two-slot list.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_7: TagViewItem
                        val _tmpId_11: TagId
                        val _tmpId_12: String
                        _tmpId_12 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_11 = TagId(_tmpId_12)
                        val _tmpName_11: String
                        _tmpName_11 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_3: Int
                        _tmpCount_3 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_11: OffsetDateTime
                        val _tmp_24: String
                        _tmp_24 = _cursor.getString(_cursorIndexOfLastModified)
                        // For example, a row with selected = 0 and createTagCustomItem = 1 gives a
                        // TagViewItem whose fifth argument is false and whose sixth is true.
                        _tmpLastModified_11 = OffsetDateTime.parse(_tmp_24)
                        val _tmpSelected_3: Boolean
                        val _tmp_25: Int
                        _tmp_25 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_3 = _tmp_25 != 0
                        val _tmpCreateTagCustomItem_3: Boolean
                        val _tmp_26: Int
                        _tmp_26 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_3 = _tmp_26 != 0
                        _item_7 = TagViewItem(_tmpId_11, _tmpName_11, _tmpCount_3, _tmpLastModified_11, _tmpSelected_3, _tmpCreateTagCustomItem_3)
                        _result.add(_item_7)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is released here after one run, which is why classId 8 does
                    // not appear in finalize().
                    statement.release()
                }
            }
            // Same mapping and read order as classId 8, but the statement is kept and later
            // released in finalize().
            9 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    // A fresh list is built on every run of the kept-open statement.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_8: TagViewItem
                        val _tmpId_13: TagId
                        val _tmpId_14: String
                        _tmpId_14 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_13 = TagId(_tmpId_14)
                        val _tmpName_13: String
                        _tmpName_13 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_4: Int
                        _tmpCount_4 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_13: OffsetDateTime
                        val _tmp_27: String
                        _tmp_27 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_13 = OffsetDateTime.parse(_tmp_27)
                        val _tmpSelected_4: Boolean
                        val _tmp_28: Int
                        _tmp_28 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_4 = _tmp_28 != 0
                        val _tmpCreateTagCustomItem_4: Boolean
                        val _tmp_29: Int
                        _tmp_29 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_4 = _tmp_29 != 0
                        _item_8 = TagViewItem(_tmpId_13, _tmpName_13, _tmpCount_4, _tmpLastModified_13, _tmpSelected_4, _tmpCreateTagCustomItem_4)
                        _result.add(_item_8)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Same mapping as classId 8 and equally one-shot: the finally block releases the
            // statement.
            10 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    // No rows gives an empty list.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_9: TagViewItem
                        val _tmpId_15: TagId
                        val _tmpId_16: String
                        _tmpId_16 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_15 = TagId(_tmpId_16)
                        val _tmpName_15: String
                        _tmpName_15 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_5: Int
                        _tmpCount_5 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_15: OffsetDateTime
                        val _tmp_30: String
                        _tmp_30 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_15 = OffsetDateTime.parse(_tmp_30)
                        val _tmpSelected_5: Boolean
                        val _tmp_31: Int
                        _tmp_31 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_5 = _tmp_31 != 0
                        val _tmpCreateTagCustomItem_5: Boolean
                        val _tmp_32: Int
                        _tmp_32 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_5 = _tmp_32 != 0
                        _item_9 = TagViewItem(_tmpId_15, _tmpName_15, _tmpCount_5, _tmpLastModified_15, _tmpSelected_5, _tmpCreateTagCustomItem_5)
                        _result.add(_item_9)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Releasing here means classId 10 must stay out of finalize(), or the
                    // statement would be released twice.
                    statement.release()
                }
            }
            // Same mapping as classIds 9 and 13, with the statement kept alive across runs.
            11 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    // Each run yields a new list reflecting the rows at that moment.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_10: TagViewItem
                        val _tmpId_17: TagId
                        val _tmpId_18: String
                        _tmpId_18 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_17 = TagId(_tmpId_18)
                        val _tmpName_17: String
                        _tmpName_17 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_6: Int
                        _tmpCount_6 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_17: OffsetDateTime
                        val _tmp_33: String
                        _tmp_33 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_17 = OffsetDateTime.parse(_tmp_33)
                        val _tmpSelected_6: Boolean
                        val _tmp_34: Int
                        _tmp_34 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_6 = _tmp_34 != 0
                        val _tmpCreateTagCustomItem_6: Boolean
                        val _tmp_35: Int
                        _tmp_35 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_6 = _tmp_35 != 0
                        _item_10 = TagViewItem(_tmpId_17, _tmpName_17, _tmpCount_6, _tmpLastModified_17, _tmpSelected_6, _tmpCreateTagCustomItem_6)
                        _result.add(_item_10)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Same mapping as classId 10 and released after a single run.
            12 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_11: TagViewItem
                        val _tmpId_19: TagId
                        val _tmpId_20: String
                        _tmpId_20 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_19 = TagId(_tmpId_20)
                        val _tmpName_19: String
                        _tmpName_19 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_7: Int
                        _tmpCount_7 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_19: OffsetDateTime
                        val _tmp_36: String
                        _tmp_36 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_19 = OffsetDateTime.parse(_tmp_36)
                        val _tmpSelected_7: Boolean
                        val _tmp_37: Int
                        _tmp_37 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_7 = _tmp_37 != 0
                        val _tmpCreateTagCustomItem_7: Boolean
                        val _tmp_38: Int
                        _tmp_38 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_7 = _tmp_38 != 0
                        _item_11 = TagViewItem(_tmpId_19, _tmpName_19, _tmpCount_7, _tmpLastModified_19, _tmpSelected_7, _tmpCreateTagCustomItem_7)
                        _result.add(_item_11)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Release after close, as in the other one-shot branches.
                    statement.release()
                }
            }
            // Same mapping and lifetime as classIds 9 and 11. The temporaries for selected and
            // createTagCustomItem are numbered out of order, but each still feeds its own
            // constructor parameter.
            13 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_12: TagViewItem
                        val _tmpId_21: TagId
                        val _tmpId_22: String
                        _tmpId_22 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_21 = TagId(_tmpId_22)
                        val _tmpName_21: String
                        _tmpName_21 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_8: Int
                        _tmpCount_8 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_21: OffsetDateTime
                        val _tmp_39: String
                        _tmp_39 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_21 = OffsetDateTime.parse(_tmp_39)
                        val _tmpSelected_8: Boolean
                        val _tmp_41: Int
                        _tmp_41 = _cursor.getInt(_cursorIndexOfSelected)
                        // A stored selected of 3 still maps to true, because any non-zero value
                        // counts.
                        _tmpSelected_8 = _tmp_41 != 0
                        val _tmpCreateTagCustomItem_8: Boolean
                        val _tmp_40: Int
                        _tmp_40 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_8 = _tmp_40 != 0
                        _item_12 = TagViewItem(_tmpId_21, _tmpName_21, _tmpCount_8, _tmpLastModified_21, _tmpSelected_8, _tmpCreateTagCustomItem_8)
                        _result.add(_item_12)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Reads createTagCustomItem before selected, as classIds 5 to 7 do. The constructor
            // still receives selected fifth, and the statement stays alive for reuse.
            14 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    // Each run allocates a new list.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_13: TagViewItem
                        val _tmpId_23: TagId
                        val _tmpId_24: String
                        _tmpId_24 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_23 = TagId(_tmpId_24)
                        val _tmpName_23: String
                        _tmpName_23 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_9: Int
                        _tmpCount_9 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_23: OffsetDateTime
                        val _tmp_42: String
                        _tmp_42 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_23 = OffsetDateTime.parse(_tmp_42)
                        val _tmpCreateTagCustomItem_9: Boolean
                        val _tmp_43: Int
                        _tmp_43 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_9 = _tmp_43 != 0
                        val _tmpSelected_9: Boolean
                        val _tmp_44: Int
                        _tmp_44 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_9 = _tmp_44 != 0
                        _item_13 = TagViewItem(_tmpId_23, _tmpName_23, _tmpCount_9, _tmpLastModified_23, _tmpSelected_9, _tmpCreateTagCustomItem_9)
                        _result.add(_item_13)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Same mapping and read order as classId 14, with the statement kept for repeated
            // runs.
            15 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    // No rows gives an empty list; the statement remains usable afterwards.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_14: TagViewItem
                        val _tmpId_25: TagId
                        val _tmpId_26: String
                        _tmpId_26 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_25 = TagId(_tmpId_26)
                        val _tmpName_25: String
                        _tmpName_25 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_10: Int
                        _tmpCount_10 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_25: OffsetDateTime
                        val _tmp_45: String
                        _tmp_45 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_25 = OffsetDateTime.parse(_tmp_45)
                        val _tmpCreateTagCustomItem_10: Boolean
                        val _tmp_46: Int
                        _tmp_46 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_10 = _tmp_46 != 0
                        val _tmpSelected_10: Boolean
                        val _tmp_47: Int
                        _tmp_47 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_10 = _tmp_47 != 0
                        _item_14 = TagViewItem(_tmpId_25, _tmpName_25, _tmpCount_10, _tmpLastModified_25, _tmpSelected_10, _tmpCreateTagCustomItem_10)
                        _result.add(_item_14)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Same as classIds 14 and 15. This is the highest id that finalize() releases.
            16 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfCreateTagCustomItem = getColumnIndexOrThrow(_cursor, "createTagCustomItem")
                    val _cursorIndexOfSelected = getColumnIndexOrThrow(_cursor, "selected")
                    // Presized from the row count, as in every list branch.
                    val _result = _cursor.getCount().let { ArrayList<TagViewItem>(it) }
                    while (_cursor.moveToNext()) {
                        val _item_15: TagViewItem
                        val _tmpId_27: TagId
                        val _tmpId_28: String
                        _tmpId_28 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_27 = TagId(_tmpId_28)
                        val _tmpName_27: String
                        _tmpName_27 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCount_11: Int
                        _tmpCount_11 = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpLastModified_27: OffsetDateTime
                        val _tmp_48: String
                        _tmp_48 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_27 = OffsetDateTime.parse(_tmp_48)
                        val _tmpCreateTagCustomItem_11: Boolean
                        val _tmp_49: Int
                        _tmp_49 = _cursor.getInt(_cursorIndexOfCreateTagCustomItem)
                        _tmpCreateTagCustomItem_11 = _tmp_49 != 0
                        val _tmpSelected_11: Boolean
                        val _tmp_50: Int
                        _tmp_50 = _cursor.getInt(_cursorIndexOfSelected)
                        _tmpSelected_11 = _tmp_50 != 0
                        _item_15 = TagViewItem(_tmpId_27, _tmpName_27, _tmpCount_11, _tmpLastModified_27, _tmpSelected_11, _tmpCreateTagCustomItem_11)
                        _result.add(_item_15)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Single Tag or null with the same row mapping as classId 0. The statement is released
            // after the run, so one instance serves one lookup.
            17 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCreated = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfSyncedToServer = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    val _result: Tag?
                    if (_cursor.moveToFirst()) {
                        val _tmpId_29: TagId
                        val _tmpId_30: String
                        _tmpId_30 = _cursor.getString(_cursorIndexOfId)
                        _tmpId_29 = TagId(_tmpId_30)
                        val _tmpName_29: String
                        _tmpName_29 = _cursor.getString(_cursorIndexOfName)
                        val _tmpCreated_1: OffsetDateTime
                        val _tmp_51: String
                        _tmp_51 = _cursor.getString(_cursorIndexOfCreated)
                        // The same parse rule applies: created text must carry an offset, or the
                        // lookup throws instead of returning null.
                        _tmpCreated_1 = OffsetDateTime.parse(_tmp_51)
                        val _tmpLastModified_29: OffsetDateTime
                        val _tmp_52: String
                        _tmp_52 = _cursor.getString(_cursorIndexOfLastModified)
                        _tmpLastModified_29 = OffsetDateTime.parse(_tmp_52)
                        val _tmpStatus_1: AnnotationStatusType
                        val _tmp_53: String
                        _tmp_53 = _cursor.getString(_cursorIndexOfStatus)
                        _tmpStatus_1 = dao.__AnnotationStatusType_stringToEnum(_tmp_53)
                        val _tmpDirty_1: Boolean
                        val _tmp_54: Int
                        _tmp_54 = _cursor.getInt(_cursorIndexOfDirty)
                        _tmpDirty_1 = _tmp_54 != 0
                        val _tmpSyncedToServer_1: Boolean
                        val _tmp_55: Int
                        _tmp_55 = _cursor.getInt(_cursorIndexOfSyncedToServer)
                        _tmpSyncedToServer_1 = _tmp_55 != 0
                        // Constructor order is identical to classId 0's, so both single-row
                        // branches build equal Tags from equal rows.
                        _result = Tag(_tmpId_29, _tmpName_29, _tmpCreated_1, _tmpLastModified_29, _tmpStatus_1, _tmpDirty_1, _tmpSyncedToServer_1)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            // Scalar read: the first column of the first row as an Int. An empty result maps to 0,
            // so no row and a row holding 0 look the same to the caller.
            18 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        // Only the first row is consulted; any further rows are ignored.
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            // Same Int read as classId 18, with 0 returned when the result has no row.
            19 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    // The return value is boxed into Any?, so the caller casts it back to Int.
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            // Same Int read as classIds 18 and 19 and released after one run.
            20 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            // The last of the Int branches, identical to classIds 18 to 20.
            21 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0)
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Every Int branch is one-shot, so none of ids 18 to 21 appears in finalize().
                    statement.release()
                }
            }
            else -> {
                // Any classId outside 0 to 21 lands here, including values such as 22 or -1, and
                // reads a nullable Boolean from the first column of the first row.
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result: Boolean?
                    if (_cursor.moveToFirst()) {
                        var _tmp: Int?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(0)
                        }
                        // Three outcomes: NULL gives null, 0 gives false, and any other integer
                        // such as 1 or 7 gives true.
                        _result = if (_tmp == null) null else _tmp != 0
                    } else {
                        // An empty result also gives null, so callers see the same value for no
                        // row as for a NULL column.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // This fallback always releases, making it one-shot for every classId that
                    // reaches it.
                    statement.release()
                }
            }
        }
    }

    /**
     * Releases the statement for the classIds whose call() branch closes only the cursor; every
     * other id already released it in call(), so the else arm does nothing. An id listed here that
     * also releases in call() would be released twice, and a kept-open id missing from both places
     * would never be released. It runs only when the garbage collector finalizes this object, so
     * the timing of the release is not deterministic.
     */
    protected fun finalize() {
        // The ids listed are 2, 5, 6, 7, 9, 11 and 13 to 16. This is exactly the set of call()
        // branches whose finally block closes only the cursor.
        when (classId) {
            2 -> statement.release()
            5 -> statement.release()
            6 -> statement.release()
            7 -> statement.release()
            9 -> statement.release()
            11 -> statement.release()
            13 -> statement.release()
            14 -> statement.release()
            15 -> statement.release()
            16 -> statement.release()
            else -> {}
        }
    }
}
