/*
 * Runs a read query for the DownloadedItem DAO and turns its cursor into the result that classId
 * selects: a list of DownloadedItem entities, a list of LocaleAndItemId pairs, a list of strings,
 * an integer or a boolean. Each branch opens the cursor through Trace.query on the DAO's database
 * and closes it in finally. Most branches also release the RoomSQLiteQuery there; branch 4 and the
 * default branch do not, and finalize releases it for ids 4 and 11. Because the result is typed
 * Any, the caller must cast it to the type that its classId produces.
 */
package org.valnoria.ldssa.model.db.gl.downloadeditem

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType

// classId selects which query result is read from the cursor.
class DownloadedItemQueryCallable(
    private val dao: DownloadedItemDao_Impl,
    private val _statement: RoomSQLiteQuery,
    private val classId: Int,
) : Callable<Any> {
    override fun call(): Any {
        when (classId) {
            0, 1, 2, 7 -> {
                val _cursor = Trace.query(this.dao.__db, _statement, false)
                try {
                    // Columns are looked up by name, so the query must select all eight of them; a
                    // missing column throws before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfLocale = getColumnIndexOrThrow(_cursor, "locale")
                    val _columnIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId")
                    val _columnIndexOfCatalogItemSourceType = getColumnIndexOrThrow(_cursor, "catalogItemSourceType")
                    val _columnIndexOfInstalledVersion = getColumnIndexOrThrow(_cursor, "installedVersion")
                    val _columnIndexOfFtsIndexed = getColumnIndexOrThrow(_cursor, "ftsIndexed")
                    val _columnIndexOfLastAccessed = getColumnIndexOrThrow(_cursor, "lastAccessed")
                    val _columnIndexOfFtsIndexable = getColumnIndexOrThrow(_cursor, "ftsIndexable")
                    // The list is presized from cursor.count, and an empty result returns an empty
                    // list rather than null.
                    val _result = ArrayList<DownloadedItem>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: DownloadedItem
                        val _tmpId: String
                        // The id, locale and itemId values are assigned to non-null locals, so a
                        // NULL in any of these columns throws when Kotlin checks the platform
                        // String.
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpLocale: String
                        _tmpLocale = _cursor.getString(_columnIndexOfLocale)
                        val _tmpItemId: String
                        _tmpItemId = _cursor.getString(_columnIndexOfItemId)
                        val _tmpCatalogItemSourceType: CatalogItemSourceType
                        val _tmp: String
                        _tmp = _cursor.getString(_columnIndexOfCatalogItemSourceType)
                        // Converted by constant name through the DAO; an unknown name throws
                        // IllegalArgumentException.
                        _tmpCatalogItemSourceType = dao.__CatalogItemSourceType_stringToEnum(_tmp)
                        val _tmpInstalledVersion: String?
                        if (_cursor.isNull(_columnIndexOfInstalledVersion)) {
                            _tmpInstalledVersion = null
                        } else {
                            _tmpInstalledVersion = _cursor.getString(_columnIndexOfInstalledVersion)
                        }
                        val _tmpFtsIndexed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfFtsIndexed)
                        // Any non-zero integer reads as true, so 1 from the writer or a value such
                        // as 2 both give true.
                        _tmpFtsIndexed = _tmp_1 != 0
                        val _tmpLastAccessed: OffsetDateTime?
                        val _tmp_2: String?
                        if (_cursor.isNull(_columnIndexOfLastAccessed)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_columnIndexOfLastAccessed)
                        }
                        // A NULL, an empty string or the literal text "null" means there is no
                        // timestamp. Any other text must parse as an ISO-8601 OffsetDateTime, or
                        // the whole read fails with an IllegalArgumentException that wraps the
                        // parse error.
                        _tmpLastAccessed = if (_tmp_2 == null || _tmp_2.isEmpty() || _tmp_2 == "null") {
                            null
                        } else {
                            try {
                                OffsetDateTime.parse(_tmp_2)
                            } catch (_ex: Exception) {
                                throw IllegalArgumentException("Cannot parse date text: ${_tmp_2}", _ex)
                            }
                        }
                        val _tmpFtsIndexable: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfFtsIndexable)
                        _tmpFtsIndexable = _tmp_3 != 0
                        // The constructor arguments follow the same column order that the insert
                        // statement writes.
                        _item = DownloadedItem(_tmpId,_tmpLocale,_tmpItemId,_tmpCatalogItemSourceType,_tmpInstalledVersion,_tmpFtsIndexed,_tmpLastAccessed,_tmpFtsIndexable)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
            // Columns are read by position: column 0 becomes the first LocaleAndItemId argument
            // and column 1 the second, so the order of the query's select list matters.
            3, 6 -> {
                val _cursor = Trace.query(this.dao.__db, _statement, false)
                try {
                    val _result = ArrayList<LocaleAndItemId>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpFirst: String = _cursor.getString(0)
                        val _tmpSecond: String = _cursor.getString(1)
                        _result.add(LocaleAndItemId(_tmpFirst, _tmpSecond))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
            // Uses the same mapping as ids 3 and 6, but does not release the statement in finally;
            // finalize releases it instead.
            4 -> {
                val _cursor = Trace.query(this.dao.__db, _statement, false)
                try {
                    val _result = ArrayList<LocaleAndItemId>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpFirst: String = _cursor.getString(0)
                        val _tmpSecond: String = _cursor.getString(1)
                        _result.add(LocaleAndItemId(_tmpFirst, _tmpSecond))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // The query returns a single column, and each row's first column becomes one list
            // entry.
            5 -> {
                val _cursor = Trace.query(this.dao.__db, _statement, false)
                try {
                    val _result = ArrayList<String>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: String = _cursor.getString(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
            8, 9, 10 -> {
                val _cursor = Trace.query(this.dao.__db, _statement, false)
                try {
                    // An empty result gives 0, so a count query that returns no row reads as zero.
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
            else -> {
                val _cursor = Trace.query(this.dao.__db, _statement, false)
                try {
                    // Any other id yields a boolean: true only when a first row exists and its
                    // first column is non-zero, and false when the result is empty.
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0
                } finally {
                    _cursor.close()
                }
            }
        }
    }

    // Queries whose cursor does not release the statement release it here.
    protected fun finalize() {
        // finalize runs only when the garbage collector reclaims this object, which happens at no
        // fixed time.
        when (classId) {
            4 -> _statement.release()
            11 -> _statement.release()
        }
    }
}
