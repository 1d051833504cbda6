/*
 * Runs a bound ItemMedia statement against the DAO's database and turns the cursor into one
 * result. queryType 0 gives an ItemMedia or null, 1 gives an Int count, and any other value gives
 * a nullable String. Every branch closes the cursor and releases the statement in a finally block
 * after its single run.
 */
package org.valnoria.ldssa.model.db.catalog.itemmedia

import org.valnoria.ldssa.shared.model.db.query
import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.Locale
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

// Shared query callable; queryType selects how the result is read from the cursor
class ItemMediaQueryCallable(
    @JvmField val dao: ItemMediaDao_Impl,
    @JvmField val statement: RoomSQLiteQuery,
    @JvmField val queryType: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        return when (queryType) {
            0 -> {
                val database: RoomDatabase = dao.__db
                val cursor: Cursor = Trace.query(database, statement, false)
                val media: ItemMedia?
                try {
                    // Column indexes are looked up by name, so the mapping does not depend on the
                    // column order that SELECT * returns.
                    val columnItemId = getColumnIndexOrThrow(cursor, "itemId")
                    val columnMediaType = getColumnIndexOrThrow(cursor, "mediaType")
                    val columnUrl = getColumnIndexOrThrow(cursor, "url")
                    val columnVersion = getColumnIndexOrThrow(cursor, "version")
                    // Only the first row is read and further rows are ignored; an empty cursor
                    // yields null.
                    if (cursor.moveToFirst()) {
                        val itemId: String = cursor.getString(columnItemId)
                        val mediaTypeValue: String = cursor.getString(columnMediaType)
                        // Upper-casing with Locale.ROOT gives the same enum name on every device
                        // locale, so stored text matches in any case; for example, "unknown"
                        // becomes "UNKNOWN".
                        val mediaTypeName: String = mediaTypeValue.uppercase(Locale.ROOT)
                        var mediaType = ItemMediaType.UNKNOWN
                        try {
                            mediaType = ItemMediaType.valueOf(mediaTypeName)
                        } catch (e: IllegalArgumentException) {
                            // unrecognized names stay UNKNOWN
                        }
                        val url: String = cursor.getString(columnUrl)
                        val version: String = cursor.getString(columnVersion)
                        media = ItemMedia(ItemId(itemId), mediaType, url, version)
                    } else {
                        media = null
                    }
                } finally {
                    // This runs even when a column lookup or read throws, so the cursor is closed
                    // and the statement released on every path.
                    cursor.close()
                    statement.release()
                }
                media
            }
            1 -> {
                val database: RoomDatabase = dao.__db
                val cursor: Cursor = Trace.query(database, statement, false)
                try {
                    // The count comes from column 0 of the first row; a cursor with no row gives 0
                    // instead of failing.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            else -> {
                val database: RoomDatabase = dao.__db
                val cursor: Cursor = Trace.query(database, statement, false)
                try {
                    // Other queryType values read column 0 of the first row as a String. The
                    // result is null when there is no row or when the value is SQL NULL.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
