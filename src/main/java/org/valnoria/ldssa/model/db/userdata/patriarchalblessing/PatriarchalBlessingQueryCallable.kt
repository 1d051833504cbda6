/*
 * Runs one prepared RoomSQLiteQuery against the DAO's database and turns the cursor into a result
 * chosen by classId. Ids 0 and 2 give the first row as a PatriarchalBlessingEntity or null. Id 1
 * gives a list of all rows. Ids 3 and 4 give the first column as an int, and any other id gives
 * that column as a nullable int. Row mapping relies on the DAO to turn stored type strings into
 * PatriarchalBlessingType. The DAO and the statement are fixed at construction and shared by every
 * invocation of call.
 */
package org.valnoria.ldssa.model.db.userdata.patriarchalblessing

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.PatriarchalBlessingId
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingType

// Cases 1, 2 and 4 release the statement in finalize; the others release it right after the query.
class PatriarchalBlessingQueryCallable(val dao: PatriarchalBlessingDao_Impl, val statement: RoomSQLiteQuery, val classId: Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (classId) {
            0 -> {
                val cursor: Cursor = Trace.query(dao.__db, statement, false)
                try {
                    // Column positions are looked up by name once, before any row is read, so each
                    // value below is read by index.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val dateIndex = getColumnIndexOrThrow(cursor, "date")
                    val alternativeDateIndex = getColumnIndexOrThrow(cursor, "alternativeDate")
                    val patriarchNameIndex = getColumnIndexOrThrow(cursor, "patriarchName")
                    val textIndex = getColumnIndexOrThrow(cursor, "text")
                    val versionIndex = getColumnIndexOrThrow(cursor, "version")
                    // Only the first row is used and any further rows are ignored. An empty result
                    // gives null rather than throwing.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(idIndex)
                        val typeValue: String = cursor.getString(typeIndex)
                        // The stored string must be exactly PDF, TEXT or UNKNOWN, or the DAO's
                        // converter throws IllegalArgumentException and the whole call fails.
                        val type: PatriarchalBlessingType = dao.__PatriarchalBlessingType_stringToEnum(typeValue)
                        val dateValue: String? = if (cursor.isNull(dateIndex)) null else cursor.getString(dateIndex)
                        // An SQL NULL, an empty string and the literal text "null" all become a
                        // null date. Any other value must be an ISO yyyy-MM-dd date, or
                        // LocalDate.parse throws.
                        val date: LocalDate? = if (dateValue == null || dateValue.isEmpty() || dateValue == "null") {
                            null
                        } else {
                            LocalDate.parse(dateValue)
                        }
                        val alternativeDate: String? = if (cursor.isNull(alternativeDateIndex)) null else cursor.getString(alternativeDateIndex)
                        val patriarchName: String? = if (cursor.isNull(patriarchNameIndex)) null else cursor.getString(patriarchNameIndex)
                        val text: String? = if (cursor.isNull(textIndex)) null else cursor.getString(textIndex)
                        // Each nullable column is checked with isNull first, so a NULL version
                        // stays null instead of being read as a number.
                        val version: Int? = if (cursor.isNull(versionIndex)) null else cursor.getInt(versionIndex)
                        PatriarchalBlessingEntity(PatriarchalBlessingId(id), type, date, alternativeDate, patriarchName, text, version)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            1 -> {
                val cursor: Cursor = Trace.query(dao.__db, statement, false)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val dateIndex = getColumnIndexOrThrow(cursor, "date")
                    val alternativeDateIndex = getColumnIndexOrThrow(cursor, "alternativeDate")
                    val patriarchNameIndex = getColumnIndexOrThrow(cursor, "patriarchName")
                    val textIndex = getColumnIndexOrThrow(cursor, "text")
                    val versionIndex = getColumnIndexOrThrow(cursor, "version")
                    // The list is sized to the row count up front. moveToNext starts before the
                    // first row, so the loop visits every row, and an empty result gives an empty
                    // list, never null.
                    val list = ArrayList<PatriarchalBlessingEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        val typeValue: String = cursor.getString(typeIndex)
                        val type: PatriarchalBlessingType = dao.__PatriarchalBlessingType_stringToEnum(typeValue)
                        val dateValue: String? = if (cursor.isNull(dateIndex)) null else cursor.getString(dateIndex)
                        // Uses the same date rule as the single-row case: NULL, empty or "null"
                        // text gives a null date.
                        val date: LocalDate? = if (dateValue == null || dateValue.isEmpty() || dateValue == "null") {
                            null
                        } else {
                            LocalDate.parse(dateValue)
                        }
                        val alternativeDate: String? = if (cursor.isNull(alternativeDateIndex)) null else cursor.getString(alternativeDateIndex)
                        val patriarchName: String? = if (cursor.isNull(patriarchNameIndex)) null else cursor.getString(patriarchNameIndex)
                        val text: String? = if (cursor.isNull(textIndex)) null else cursor.getString(textIndex)
                        val version: Int? = if (cursor.isNull(versionIndex)) null else cursor.getInt(versionIndex)
                        list.add(PatriarchalBlessingEntity(PatriarchalBlessingId(id), type, date, alternativeDate, patriarchName, text, version))
                    }
                    list
                } finally {
                    cursor.close()
                }
            }
            2 -> {
                val cursor: Cursor = Trace.query(dao.__db, statement, false)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val dateIndex = getColumnIndexOrThrow(cursor, "date")
                    val alternativeDateIndex = getColumnIndexOrThrow(cursor, "alternativeDate")
                    val patriarchNameIndex = getColumnIndexOrThrow(cursor, "patriarchName")
                    val textIndex = getColumnIndexOrThrow(cursor, "text")
                    val versionIndex = getColumnIndexOrThrow(cursor, "version")
                    // Maps the row the same way as case 0; only the point where the statement is
                    // released differs.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(idIndex)
                        val typeValue: String = cursor.getString(typeIndex)
                        val type: PatriarchalBlessingType = dao.__PatriarchalBlessingType_stringToEnum(typeValue)
                        val dateValue: String? = if (cursor.isNull(dateIndex)) null else cursor.getString(dateIndex)
                        val date: LocalDate? = if (dateValue == null || dateValue.isEmpty() || dateValue == "null") {
                            null
                        } else {
                            LocalDate.parse(dateValue)
                        }
                        val alternativeDate: String? = if (cursor.isNull(alternativeDateIndex)) null else cursor.getString(alternativeDateIndex)
                        val patriarchName: String? = if (cursor.isNull(patriarchNameIndex)) null else cursor.getString(patriarchNameIndex)
                        val text: String? = if (cursor.isNull(textIndex)) null else cursor.getString(textIndex)
                        val version: Int? = if (cursor.isNull(versionIndex)) null else cursor.getInt(versionIndex)
                        PatriarchalBlessingEntity(PatriarchalBlessingId(id), type, date, alternativeDate, patriarchName, text, version)
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }
            3 -> {
                val cursor: Cursor = Trace.query(dao.__db, statement, false)
                try {
                    // With no row at all the result is 0, so a caller cannot tell an empty result
                    // from a stored 0.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            4 -> {
                val cursor: Cursor = Trace.query(dao.__db, statement, false)
                try {
                    // Reads the value the same way as case 3, but the statement stays held until
                    // finalize, so call can run again on it.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                }
            }
            else -> {
                val cursor: Cursor = Trace.query(dao.__db, statement, false)
                try {
                    // Unlike cases 3 and 4, both a missing row and an SQL NULL give null. For
                    // example, MAX over an empty table yields one row whose value is NULL, so this
                    // returns null rather than 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    /**
     * Runs only when the garbage collector reclaims the callable, so for ids 1, 2 and 4 the
     * statement stays held for as long as anything references this callable.
     */
    protected fun finalize() {
        when (classId) {
            1, 2, 4 -> statement.release()
            else -> {}
        }
    }
}
