/*
 * Reads query results from a cursor and turns them into the value the calling DAO method casts to;
 * the variant number picks both the result shape and the mapping. Variants 0, 1 and 3 build
 * StudyPlan lists and 7 builds one nullable StudyPlan. Variants 2, 4, 5 and 6 build lists of
 * strings, ItemPosition pairs or section date ranges. Variants 8 to 11 return an Int that defaults
 * to 0, and the rest return a nullable StudyPlanId, String, Boolean or StudyPlanType. Every branch
 * opens its cursor with Trace.query on the DAO's database and closes it in a finally block,
 * releasing the statement there too except for 10 and 14. Type and status text goes through the
 * DAO's converters, so unknown stored text throws.
 */
package org.valnoria.ldssa.model.db.userdata.studyplan

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.data.ItemPosition
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Branches release the statement after reading it, so the DAO methods build a new instance for
 * each query, and that pattern should be kept.
 */
class StudyPlanFindAllCallable(
    private val dao: StudyPlanDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val variant: Int
) : Callable<Any?> {

    /**
     * Returns column 0 of the first row as text, or null when there is no row or the value is
     * NULL; any later rows are ignored.
     */
    private fun callFindNameByIdFlow(): Any? {
        val _cursor: Cursor = Trace.query(dao.__db, statement, false)
        try {
            return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
        } finally {
            _cursor.close()
        }
    }

    /**
     * Maps the single integer that findShouldShowPlanWithoutHeaders' SQL produces: 1 becomes true,
     * 0 becomes false, and NULL or a missing row becomes null.
     */
    private fun callFindShouldShowPlanWithoutHeaders(): Any? {
        val database = dao.__db
        val query = statement
        val _cursor: Cursor = Trace.query(database, query, false)
        val _result: Boolean? = try {
            var value: Boolean? = null
            if (_cursor.moveToFirst()) {
                // isNull is checked before getInt, so a NULL column stays distinct from 0 and ends
                // up as null rather than false.
                val number: Int? = if (_cursor.isNull(0)) null else _cursor.getInt(0)
                if (number != null) {
                    value = number != 0
                }
            }
            value
        } finally {
            _cursor.close()
            // The query is released in the same finally as the cursor close, after the value has
            // been read.
            query.release()
        }
        return _result
    }

    /**
     * Serves variant 16 with the same integer-to-Boolean rule; any non-zero value, not only 1,
     * counts as true.
     */
    private fun callFindStudyPlanCompleted(): Any? {
        val database = dao.__db
        val query = statement
        val _cursor: Cursor = Trace.query(database, query, false)
        val _result: Boolean? = try {
            var value: Boolean? = null
            if (_cursor.moveToFirst()) {
                val number: Int? = if (_cursor.isNull(0)) null else _cursor.getInt(0)
                if (number != null) {
                    value = number != 0
                }
            }
            value
        } finally {
            _cursor.close()
            query.release()
        }
        return _result
    }

    /**
     * Serves variant 17; for example 5 maps to true, 0 to false, and NULL or no row to null.
     */
    private fun callFindStudyPlanStarted(): Any? {
        val database = dao.__db
        val query = statement
        val _cursor: Cursor = Trace.query(database, query, false)
        val _result: Boolean? = try {
            var value: Boolean? = null
            if (_cursor.moveToFirst()) {
                val number: Int? = if (_cursor.isNull(0)) null else _cursor.getInt(0)
                if (number != null) {
                    value = number != 0
                }
            }
            value
        } finally {
            _cursor.close()
            query.release()
        }
        return _result
    }

    @Throws(Exception::class)
    override fun call(): Any? {
        when (variant) {
            // Variant 0 returns every cursor row as a StudyPlan, in the order the SQL yields them.
            0 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    // Column indexes are looked up by name once, before the row loop, so the rows
                    // below are read by index and the SELECT may list its fifteen columns in any
                    // order.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfCategoryCode: Int = getColumnIndexOrThrow(_cursor, "categoryCode")
                    val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
                    val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
                    val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_cursor, "dirtyPosition")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    // Pre-sized to the cursor's row count so the list does not grow while it is
                    // filled.
                    val _result: MutableList<StudyPlan> = ArrayList<StudyPlan>(_cursor.getCount())
                    // A cursor starts before its first row, so moveToNext visits every row, and an
                    // empty result gives an empty list.
                    while (_cursor.moveToNext()) {
                        val _tmpStudyPlanId: String = _cursor.getString(_cursorIndexOfId)
                        // type is read without a NULL check and converted by the DAO. Unknown text
                        // throws IllegalArgumentException and abandons the whole list.
                        val _tmpStudyPlanType: StudyPlanType = dao.__StudyPlanType_stringToEnum(_cursor.getString(_cursorIndexOfType))
                        // categoryCode, locale, bookId, imageRenditions and imageAssetId may be
                        // NULL, so each is checked with isNull before reading. The other columns
                        // are read directly.
                        val _tmpCategoryCode: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
                            _tmpCategoryCode = null
                        } else {
                            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode)
                        }
                        val _tmpLocale: String?
                        if (_cursor.isNull(_cursorIndexOfLocale)) {
                            _tmpLocale = null
                        } else {
                            _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                        }
                        val _tmpBooksId: String?
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBooksId = null
                        } else {
                            _tmpBooksId = _cursor.getString(_cursorIndexOfBookId)
                        }
                        // name is declared as a non-null String, so a NULL name fails here with a
                        // NullPointerException.
                        val _tmpName: String = _cursor.getString(_cursorIndexOfName)
                        val _tmpImageRenditions: ImageRenditions?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmpImageRenditions = null
                        } else {
                            // The stored text is wrapped into ImageRenditions as-is.
                            _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions)?.let { ImageRenditions(it) }
                        }
                        val _tmpImageAssetId: String?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                        }
                        // Arguments are positional, so their order must follow StudyPlan's
                        // constructor. The dirty, dirtyPosition and syncedToServer flags are true
                        // for any non-zero integer (1 gives true, 0 false). created and
                        // lastModified are parsed as ISO-8601 offset date-time text, and
                        // OffsetDateTime.parse throws on any other form.
                        val _item = StudyPlan(
                            _tmpStudyPlanId,
                            _tmpStudyPlanType,
                            _tmpCategoryCode,
                            _tmpLocale,
                            _tmpBooksId,
                            _tmpName,
                            _tmpImageRenditions,
                            _tmpImageAssetId,
                            _cursor.getInt(_cursorIndexOfPosition),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfCreated)),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfLastModified)),
                            dao.__AnnotationStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus)),
                            _cursor.getInt(_cursorIndexOfDirty) != 0,
                            _cursor.getInt(_cursorIndexOfDirtyPosition) != 0,
                            _cursor.getInt(_cursorIndexOfSyncedToServer) != 0
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed and the query released even when a row fails to map, so
                    // an exception leaves nothing open.
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 1, used by findAllByIds, maps rows exactly as variant 0 does; the rows
            // arrive newest lastModified first from that query.
            1 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfCategoryCode: Int = getColumnIndexOrThrow(_cursor, "categoryCode")
                    val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
                    val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
                    val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_cursor, "dirtyPosition")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    val _result: MutableList<StudyPlan> = ArrayList<StudyPlan>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpStudyPlanId: String = _cursor.getString(_cursorIndexOfId)
                        val _tmpStudyPlanType: StudyPlanType = dao.__StudyPlanType_stringToEnum(_cursor.getString(_cursorIndexOfType))
                        val _tmpCategoryCode: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
                            _tmpCategoryCode = null
                        } else {
                            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode)
                        }
                        val _tmpLocale: String?
                        if (_cursor.isNull(_cursorIndexOfLocale)) {
                            _tmpLocale = null
                        } else {
                            _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                        }
                        val _tmpBooksId: String?
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBooksId = null
                        } else {
                            _tmpBooksId = _cursor.getString(_cursorIndexOfBookId)
                        }
                        val _tmpName: String = _cursor.getString(_cursorIndexOfName)
                        val _tmpImageRenditions: ImageRenditions?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmpImageRenditions = null
                        } else {
                            _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions)?.let { ImageRenditions(it) }
                        }
                        val _tmpImageAssetId: String?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                        }
                        val _item = StudyPlan(
                            _tmpStudyPlanId,
                            _tmpStudyPlanType,
                            _tmpCategoryCode,
                            _tmpLocale,
                            _tmpBooksId,
                            _tmpName,
                            _tmpImageRenditions,
                            _tmpImageAssetId,
                            _cursor.getInt(_cursorIndexOfPosition),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfCreated)),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfLastModified)),
                            dao.__AnnotationStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus)),
                            _cursor.getInt(_cursorIndexOfDirty) != 0,
                            _cursor.getInt(_cursorIndexOfDirtyPosition) != 0,
                            _cursor.getInt(_cursorIndexOfSyncedToServer) != 0
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 2 collects column 0 of every row as text, whatever that column is named, so
            // the wanted column must come first in the SELECT.
            2 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    // Pre-sized to the row count, like the other list branches.
                    val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getString(0))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 3 is another StudyPlan list with the same mapping as 0 and 1; in this code
            // only the statement it receives differs.
            3 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfCategoryCode: Int = getColumnIndexOrThrow(_cursor, "categoryCode")
                    val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
                    val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
                    val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_cursor, "dirtyPosition")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    val _result: MutableList<StudyPlan> = ArrayList<StudyPlan>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpStudyPlanId: String = _cursor.getString(_cursorIndexOfId)
                        val _tmpStudyPlanType: StudyPlanType = dao.__StudyPlanType_stringToEnum(_cursor.getString(_cursorIndexOfType))
                        val _tmpCategoryCode: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
                            _tmpCategoryCode = null
                        } else {
                            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode)
                        }
                        val _tmpLocale: String?
                        if (_cursor.isNull(_cursorIndexOfLocale)) {
                            _tmpLocale = null
                        } else {
                            _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                        }
                        val _tmpBooksId: String?
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBooksId = null
                        } else {
                            _tmpBooksId = _cursor.getString(_cursorIndexOfBookId)
                        }
                        val _tmpName: String = _cursor.getString(_cursorIndexOfName)
                        val _tmpImageRenditions: ImageRenditions?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmpImageRenditions = null
                        } else {
                            _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions)?.let { ImageRenditions(it) }
                        }
                        val _tmpImageAssetId: String?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                        }
                        val _item = StudyPlan(
                            _tmpStudyPlanId,
                            _tmpStudyPlanType,
                            _tmpCategoryCode,
                            _tmpLocale,
                            _tmpBooksId,
                            _tmpName,
                            _tmpImageRenditions,
                            _tmpImageAssetId,
                            _cursor.getInt(_cursorIndexOfPosition),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfCreated)),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfLastModified)),
                            dao.__AnnotationStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus)),
                            _cursor.getInt(_cursorIndexOfDirty) != 0,
                            _cursor.getInt(_cursorIndexOfDirtyPosition) != 0,
                            _cursor.getInt(_cursorIndexOfSyncedToServer) != 0
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 4 builds ItemPosition pairs; for example a row ("p1", 2) gives
            // ItemPosition("p1", 2).
            4 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    val _result: MutableList<ItemPosition> = ArrayList<ItemPosition>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        // Columns are read by position, so the query must select the id before the
                        // position.
                        val _tmpId: String = _cursor.getString(0)
                        val _tmpPosition: Int = _cursor.getInt(1)
                        _result.add(ItemPosition(_tmpId, _tmpPosition))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 5 reads the same id and position pairs as 4, from whichever statement it is
            // given.
            5 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    val _result: MutableList<ItemPosition> = ArrayList<ItemPosition>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId: String = _cursor.getString(0)
                        val _tmpPosition: Int = _cursor.getInt(1)
                        _result.add(ItemPosition(_tmpId, _tmpPosition))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 6 parses columns 0 and 1 as ISO local dates (year-month-day text) into the
            // start and end of StudyPlanSectionDates. Text in another form makes LocalDate.parse
            // throw DateTimeParseException.
            6 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    val _result: MutableList<StudyPlanDao.StudyPlanSectionDates> =
                        ArrayList<StudyPlanDao.StudyPlanSectionDates>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        // ISO_LOCAL_DATE is a shared constant, so fetching it for each row creates
                        // nothing new.
                        val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
                        val _tmpStartDate: LocalDate = LocalDate.parse(_cursor.getString(0), formatter)
                        val _tmpEndDate: LocalDate = LocalDate.parse(_cursor.getString(1), formatter)
                        _result.add(StudyPlanDao.StudyPlanSectionDates(_tmpStartDate, _tmpEndDate))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 7 maps only the first row to a StudyPlan and returns null for an empty
            // cursor; any further rows are ignored.
            7 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfCategoryCode: Int = getColumnIndexOrThrow(_cursor, "categoryCode")
                    val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
                    val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
                    val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                    val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                    val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                    val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_cursor, "dirtyPosition")
                    val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
                    // Starts as null so that an empty result falls through to return null.
                    var _result: StudyPlan? = null
                    if (_cursor.moveToFirst()) {
                        // Reads from the row that moveToFirst positioned on, with the same column
                        // mapping as the list branches.
                        val _tmpStudyPlanId: String = _cursor.getString(_cursorIndexOfId)
                        val _tmpStudyPlanType: StudyPlanType = dao.__StudyPlanType_stringToEnum(_cursor.getString(_cursorIndexOfType))
                        val _tmpCategoryCode: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
                            _tmpCategoryCode = null
                        } else {
                            _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode)
                        }
                        val _tmpLocale: String?
                        if (_cursor.isNull(_cursorIndexOfLocale)) {
                            _tmpLocale = null
                        } else {
                            _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                        }
                        val _tmpBooksId: String?
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBooksId = null
                        } else {
                            _tmpBooksId = _cursor.getString(_cursorIndexOfBookId)
                        }
                        val _tmpName: String = _cursor.getString(_cursorIndexOfName)
                        val _tmpImageRenditions: ImageRenditions?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmpImageRenditions = null
                        } else {
                            _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions)?.let { ImageRenditions(it) }
                        }
                        val _tmpImageAssetId: String?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                        }
                        _result = StudyPlan(
                            _tmpStudyPlanId,
                            _tmpStudyPlanType,
                            _tmpCategoryCode,
                            _tmpLocale,
                            _tmpBooksId,
                            _tmpName,
                            _tmpImageRenditions,
                            _tmpImageAssetId,
                            _cursor.getInt(_cursorIndexOfPosition),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfCreated)),
                            OffsetDateTime.parse(_cursor.getString(_cursorIndexOfLastModified)),
                            dao.__AnnotationStatusType_stringToEnum(_cursor.getString(_cursorIndexOfStatus)),
                            _cursor.getInt(_cursorIndexOfDirty) != 0,
                            _cursor.getInt(_cursorIndexOfDirtyPosition) != 0,
                            _cursor.getInt(_cursorIndexOfSyncedToServer) != 0
                        )
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variants 8 through 11 return column 0 of the first row as an Int, or 0 when the
            // cursor has no row. findCount's COUNT query always yields one row, so its 0 is a real
            // count.
            8 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            9 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Reads the integer the same way as 8, but this finally block closes only the cursor.
            10 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                }
            }
            11 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                try {
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            // Variant 12, used by findIdByStudyPlanItemId, takes the first row's text from column
            // 0. No row or a NULL value gives null.
            12 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                val _value: String? = try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
                } finally {
                    _cursor.close()
                    query.release()
                }
                // The id is wrapped in StudyPlanId after the finally block has already closed the
                // cursor.
                return if (_value != null) StudyPlanId(_value) else null
            }
            // Variant 13 turns column 0 into a nullable Boolean by the same rule as the private
            // helpers: non-zero is true, zero is false, and NULL or no row is null.
            13 -> {
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                val _result: Boolean? = try {
                    var value: Boolean? = null
                    if (_cursor.moveToFirst()) {
                        val number: Int? = if (_cursor.isNull(0)) null else _cursor.getInt(0)
                        if (number != null) {
                            value = number != 0
                        }
                    }
                    value
                } finally {
                    _cursor.close()
                    query.release()
                }
                return _result
            }
            // Variants 14 to 17 delegate to the private helpers above;
            // findShouldShowPlanWithoutHeaders passes 15.
            14 -> return callFindNameByIdFlow()
            15 -> return callFindShouldShowPlanWithoutHeaders()
            16 -> return callFindStudyPlanCompleted()
            17 -> return callFindStudyPlanStarted()
            else -> {
                // Any variant not matched above lands here, including 18 from
                // findStudyPlanTypeById. The first row's text goes through
                // __StudyPlanType_stringToEnum.
                val database = dao.__db
                val query = statement
                val _cursor: Cursor = Trace.query(database, query, false)
                val _result: StudyPlanType? = try {
                    // The && short-circuits, so isNull is checked only when a first row exists,
                    // and a missing row or a NULL type gives null.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        dao.__StudyPlanType_stringToEnum(_cursor.getString(0))
                    } else {
                        null
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
                return _result
            }
        }
    }

    // Variants whose query does not release the statement after reading release it here.
    protected fun finalize() {
        // finalize runs when the garbage collector reclaims this instance, not when call returns;
        // the other variants do nothing here.
        when (variant) {
            10 -> statement.release()
            14 -> statement.release()
        }
    }
}
