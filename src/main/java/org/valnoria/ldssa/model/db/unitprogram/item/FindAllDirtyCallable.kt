/*
 * Runs a Room query on the DAO's database in one of two modes chosen by classId. With 0, every
 * cursor row is mapped into a UnitProgramItem and a list is returned. With any other value, only
 * column 0 of the first row is read and an UnitProgramItemId or null is returned. The result type
 * is Any?, so callers cast it to what they expect. Both modes close the cursor and release the
 * query in a finally, so one instance serves exactly one run of its statement.
 */
package org.valnoria.ldssa.model.db.unitprogram.item

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.converter.DateConverters
import org.valnoria.ldssa.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramItemId
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubOrgId

// classId 0 reads all items of the query, any other value reads a single item id
public class FindAllDirtyCallable(
    public val dao: UnitProgramItemDao_Impl,
    public val statement: RoomSQLiteQuery,
    public val classId: Int,
) : Callable<Any?> {
    public override fun call(): Any? = when (classId) {
        0 -> {
            val _cursor: Cursor = Trace.query(dao.__db, statement, false)
            try {
                // Column positions are looked up by name once, before the loop, so the SELECT may
                // list its columns in any order; a missing column throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
                val _columnIndexOfSubOrgId: Int = getColumnIndexOrThrow(_cursor, "subOrgId")
                val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
                val _columnIndexOfPresiding: Int = getColumnIndexOrThrow(_cursor, "presiding")
                val _columnIndexOfConducting: Int = getColumnIndexOrThrow(_cursor, "conducting")
                val _columnIndexOfAccompanist: Int = getColumnIndexOrThrow(_cursor, "accompanist")
                val _columnIndexOfChorister: Int = getColumnIndexOrThrow(_cursor, "chorister")
                val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
                val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
                // The list is sized to the row count up front; a query with no rows yields an
                // empty list, never null.
                val _result: MutableList<UnitProgramItem> = ArrayList<UnitProgramItem>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: UnitProgramItem
                    // id, unitNumber, subOrgId, startDate, type, title and lastModified are read
                    // with no isNull check, so these columns are treated as never null; the three
                    // ids are wrapped in their inline value types.
                    val _tmpId: String = _cursor.getString(_columnIndexOfId)
                    val _tmpId_1: UnitProgramItemId = UnitProgramItemId(_tmpId)
                    val _tmpUnitNumber: String = _cursor.getString(_columnIndexOfUnitNumber)
                    val _tmpUnitNumber_1: UnitNumber = UnitNumber(_tmpUnitNumber)
                    val _tmpSubOrgId: String = _cursor.getString(_columnIndexOfSubOrgId)
                    val _tmpSubOrgId_1: UnitProgramSubOrgId = UnitProgramSubOrgId(_tmpSubOrgId)
                    val _tmpStartDate: LocalDate
                    val _tmp: String = _cursor.getString(_columnIndexOfStartDate)
                    // startDate must be ISO local date text (year-month-day); any other text makes
                    // parse throw and aborts the whole read.
                    _tmpStartDate = LocalDate.parse(_tmp, DateTimeFormatter.ISO_LOCAL_DATE)
                    val _tmpEndDate: LocalDate?
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfEndDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfEndDate)
                    }
                    // The possibly null end date text is turned into a LocalDate by
                    // DateConverters, which receives the null case as well.
                    _tmpEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
                    val _tmpType: UnitProgramItemType
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(_columnIndexOfType)
                    // The stored type text must be an exact enum name; anything else makes the
                    // DAO's converter throw IllegalArgumentException, failing the entire list.
                    _tmpType = dao.__UnitProgramItemType_stringToEnum(_tmp_2)
                    val _tmpStartTime: LocalTime?
                    val _tmp_3: String?
                    if (_cursor.isNull(_columnIndexOfStartTime)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getString(_columnIndexOfStartTime)
                    }
                    _tmpStartTime = DateConverters.fromStringToLocalTimeNullable(_tmp_3)
                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                    val _tmpDescription: String?
                    if (_cursor.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _cursor.getString(_columnIndexOfDescription)
                    }
                    val _tmpLocation: String?
                    if (_cursor.isNull(_columnIndexOfLocation)) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = _cursor.getString(_columnIndexOfLocation)
                    }
                    val _tmpPresiding: String?
                    if (_cursor.isNull(_columnIndexOfPresiding)) {
                        _tmpPresiding = null
                    } else {
                        _tmpPresiding = _cursor.getString(_columnIndexOfPresiding)
                    }
                    val _tmpConducting: String?
                    if (_cursor.isNull(_columnIndexOfConducting)) {
                        _tmpConducting = null
                    } else {
                        _tmpConducting = _cursor.getString(_columnIndexOfConducting)
                    }
                    val _tmpAccompanist: String?
                    if (_cursor.isNull(_columnIndexOfAccompanist)) {
                        _tmpAccompanist = null
                    } else {
                        _tmpAccompanist = _cursor.getString(_columnIndexOfAccompanist)
                    }
                    val _tmpChorister: String?
                    if (_cursor.isNull(_columnIndexOfChorister)) {
                        _tmpChorister = null
                    } else {
                        _tmpChorister = _cursor.getString(_columnIndexOfChorister)
                    }
                    val _tmpCreated: OffsetDateTime?
                    val _tmp_4: String?
                    if (_cursor.isNull(_columnIndexOfCreated)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getString(_columnIndexOfCreated)
                    }
                    // Empty text and the text "null" both stand for no date
                    _tmpCreated = if (_tmp_4 != null && _tmp_4.length != 0 && _tmp_4 != "null") {
                        try {
                            // A bad created value is rethrown as IllegalArgumentException that
                            // carries the offending text, so one bad row fails the whole result.
                            OffsetDateTime.parse(_tmp_4)
                        } catch (e: Exception) {
                            throw IllegalArgumentException("Cannot parse date text: $_tmp_4", e)
                        }
                    } else {
                        null
                    }
                    val _tmpLastModified: OffsetDateTime
                    val _tmp_5: String
                    _tmp_5 = _cursor.getString(_columnIndexOfLastModified)
                    // Unlike created, lastModified has no handling for empty or "null" text, so
                    // such a value makes OffsetDateTime.parse throw.
                    _tmpLastModified = OffsetDateTime.parse(_tmp_5)
                    val _tmpStatus: UnitProgramEntityStatus
                    val _tmp_6: Int
                    _tmp_6 = _cursor.getInt(_columnIndexOfStatus)
                    // Only 0 maps to ACTIVE; every other integer, for example 1 or 7, maps to
                    // DELETED.
                    _tmpStatus = if (_tmp_6 == 0) UnitProgramEntityStatus.ACTIVE else UnitProgramEntityStatus.DELETED
                    val _tmpDirty: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _cursor.getInt(_columnIndexOfDirty)
                    // Stored integers become booleans by comparing with zero: 0 gives false, while
                    // 1 or any other value gives true; syncedToServer below uses the same rule.
                    _tmpDirty = _tmp_7 != 0
                    val _tmpSyncedToServer: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _cursor.getInt(_columnIndexOfSyncedToServer)
                    _tmpSyncedToServer = _tmp_8 != 0
                    // Arguments are positional, so their order must match the UnitProgramItem
                    // constructor exactly.
                    _item = UnitProgramItem(_tmpId_1, _tmpUnitNumber_1, _tmpSubOrgId_1, _tmpStartDate, _tmpEndDate, _tmpType, _tmpStartTime, _tmpTitle, _tmpDescription, _tmpLocation, _tmpPresiding, _tmpConducting, _tmpAccompanist, _tmpChorister, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpSyncedToServer)
                    _result.add(_item)
                }
                _result
            } finally {
                // The cursor is closed and the query released even when mapping throws; after
                // release the RoomSQLiteQuery must not be bound or run again.
                _cursor.close()
                statement.release()
            }
        }
        else -> {
            val _cursor: Cursor = Trace.query(dao.__db, statement, false)
            try {
                val _result: UnitProgramItemId?
                if (_cursor.moveToFirst()) {
                    val _tmpId: String?
                    if (_cursor.isNull(0)) {
                        _tmpId = null
                    } else {
                        // Column 0 is read by position, so the query's first selected column must
                        // be the id.
                        _tmpId = _cursor.getString(0)
                    }
                    _result = if (_tmpId != null) UnitProgramItemId(_tmpId) else null
                } else {
                    _result = null
                }
                _result
            } finally {
                _cursor.close()
                statement.release()
            }
        }
    }
}
