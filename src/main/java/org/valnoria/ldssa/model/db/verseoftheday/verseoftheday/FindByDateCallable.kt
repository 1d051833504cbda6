/*
 * Runs a prepared query against the DAO's database and maps only the first row of the result.
 * Kinds 0 and 1 build a VerseOfTheDayEntity from columns found by name: they wrap the locale in
 * LocaleIso3 and parse the date text as an ISO local date. Other kinds return the first column as
 * an int. Because only finalize releases a kind-1 statement, one kind-1 instance can run call()
 * repeatedly against the same statement.
 */
package org.valnoria.ldssa.model.db.verseoftheday.verseoftheday

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * Runs a query of [dao]'s database. [kind] 0 reads one entity and releases [statement],
 * 1 reads one entity and leaves [statement] to be released on finalization,
 * any other value reads a single count.
 */
class FindByDateCallable(
    @JvmField
    val dao: VerseOfTheDayDao_Impl,
    @JvmField
    val statement: RoomSQLiteQuery,
    @JvmField
    val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Runs without copying the cursor and without a cancellation signal.
                val cursor = query(dao.__db, statement, false, null)
                try {
                    // Columns are resolved by name, not position, and any missing column throws
                    // before a row is read.
                    val indexOfLocale = getColumnIndexOrThrow(cursor, "locale")
                    val indexOfDate = getColumnIndexOrThrow(cursor, "date")
                    val indexOfTitle = getColumnIndexOrThrow(cursor, "title")
                    val indexOfUri = getColumnIndexOrThrow(cursor, "uri")
                    val indexOfText = getColumnIndexOrThrow(cursor, "text")
                    var result: VerseOfTheDayEntity? = null
                    // Only the first row is mapped, and an empty result returns null.
                    if (cursor.moveToFirst()) {
                        val locale: String = cursor.getString(indexOfLocale)
                        val dateText: String = cursor.getString(indexOfDate)
                        // The text must be in the ISO form the DAO binds on insert, or parsing
                        // throws DateTimeParseException.
                        val date: LocalDate = LocalDate.parse(dateText, DateTimeFormatter.ISO_LOCAL_DATE)
                        // Nullable columns are tested with isNull first, because getString is not
                        // relied on to return null.
                        val title: String? = if (cursor.isNull(indexOfTitle)) null else cursor.getString(indexOfTitle)
                        val uri: String? = if (cursor.isNull(indexOfUri)) null else cursor.getString(indexOfUri)
                        val text: String? = if (cursor.isNull(indexOfText)) null else cursor.getString(indexOfText)
                        result = VerseOfTheDayEntity(LocaleIso3(locale), date, title, uri, text)
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            1 -> {
                val cursor = query(dao.__db, statement, false, null)
                try {
                    val indexOfLocale = getColumnIndexOrThrow(cursor, "locale")
                    val indexOfDate = getColumnIndexOrThrow(cursor, "date")
                    val indexOfTitle = getColumnIndexOrThrow(cursor, "title")
                    val indexOfUri = getColumnIndexOrThrow(cursor, "uri")
                    val indexOfText = getColumnIndexOrThrow(cursor, "text")
                    var result: VerseOfTheDayEntity? = null
                    if (cursor.moveToFirst()) {
                        val locale: String = cursor.getString(indexOfLocale)
                        val dateText: String = cursor.getString(indexOfDate)
                        val date: LocalDate = LocalDate.parse(dateText, DateTimeFormatter.ISO_LOCAL_DATE)
                        val title: String? = if (cursor.isNull(indexOfTitle)) null else cursor.getString(indexOfTitle)
                        val uri: String? = if (cursor.isNull(indexOfUri)) null else cursor.getString(indexOfUri)
                        val text: String? = if (cursor.isNull(indexOfText)) null else cursor.getString(indexOfText)
                        result = VerseOfTheDayEntity(LocaleIso3(locale), date, title, uri, text)
                    }
                    return result
                } finally {
                    // The statement is deliberately kept open here, because finalize releases it.
                    cursor.close()
                }
            }
            else -> {
                val cursor = query(dao.__db, statement, false, null)
                try {
                    // A query with no rows counts as 0.
                    return if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    /**
     * Only kind 1 still holds its statement at this point, so only kind 1 releases it here,
     * whenever the garbage collector finalizes the object.
     */
    protected fun finalize() {
        if (kind == 1) {
            statement.release()
        }
    }
}
