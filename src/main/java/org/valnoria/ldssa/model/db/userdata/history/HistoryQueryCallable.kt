/*
 * Runs one prepared History query and shapes the cursor according to classId. Classes 0, 3 and 5,
 * and 1, 2 and 6, return every row as History through readHistories. Classes 4 and 7 wrap the
 * first column in HistoryId or NavRoute, class 8 parses it as an OffsetDateTime, and any other
 * value returns it as a raw String. Every branch closes its cursor. Classes 1, 2 and 6 keep the
 * statement for later runs and release it in finalize, and all the others release it after one
 * call.
 */
package org.valnoria.ldssa.model.db.userdata.history

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace

import java.time.OffsetDateTime

import java.util.concurrent.Callable

import androidx.glance.text.getColumnIndexOrThrow

import org.valnoria.ldssa.model.domain.inlinevalue.HistoryId
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.navigation.NavRoute

/**
 * Runs a prepared History query; [classId] selects the result shape.
 */
class HistoryQueryCallable(
    private val dao: HistoryDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        return when (classId) {
            // The statement is released here, so a callable in these classes must not be called
            // twice.
            0, 3, 5 -> {
                val cursor = Trace.query(dao.__db, statement, false)
                try {
                    readHistories(cursor)
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            1, 2, 6 -> {
                // The statement is reused on each run and released in finalize()
                val cursor = Trace.query(dao.__db, statement, false)
                try {
                    readHistories(cursor)
                } finally {
                    cursor.close()
                }
            }
            4 -> {
                val cursor = Trace.query(dao.__db, statement, false)
                val value = try {
                    // moveToFirst is false on an empty result, so both no rows and a NULL first
                    // column give null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
                // The value is wrapped only after the cursor and statement are already released.
                if (value != null) HistoryId(value = value) else null
            }
            7 -> {
                val cursor = Trace.query(dao.__db, statement, false)
                val value = try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
                if (value != null) NavRoute(value = value) else null
            }
            8 -> {
                val cursor = Trace.query(dao.__db, statement, false)
                try {
                    var time: OffsetDateTime? = null
                    if (cursor.moveToFirst()) {
                        val text: String? = if (cursor.isNull(0)) null else cursor.getString(0)
                        // A NULL, empty or literal "null" text all give a null time instead of a
                        // parse failure.
                        if (text != null && text.isNotEmpty() && text != "null") {
                            time = try {
                                // Text without an offset fails to parse and is rethrown as
                                // IllegalArgumentException carrying that text.
                                OffsetDateTime.parse(text)
                            } catch (e: Exception) {
                                throw IllegalArgumentException("Cannot parse date text: $text", e)
                            }
                        }
                    }
                    time
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            else -> {
                val cursor = Trace.query(dao.__db, statement, false)
                try {
                    // Raw first-column String, or null for no row or a NULL value.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    /**
     * Runs only when the callable is garbage-collected, at no fixed time, and releases the
     * statement only for the reusable classes.
     */
    protected fun finalize() {
        when (classId) {
            1, 2, 6 -> statement.release()
        }
    }
}

/**
 * Maps every row to History. The query must select all nine named columns, otherwise
 * getColumnIndexOrThrow throws before any row is read.
 */
private fun readHistories(cursor: Cursor): ArrayList<History> {
    val columnIndexOfId = getColumnIndexOrThrow(cursor, "id")
    val columnIndexOfTitle = getColumnIndexOrThrow(cursor, "title")
    val columnIndexOfSubtitle = getColumnIndexOrThrow(cursor, "subtitle")
    val columnIndexOfUri = getColumnIndexOrThrow(cursor, "uri")
    val columnIndexOfRoute = getColumnIndexOrThrow(cursor, "route")
    val columnIndexOfRouteBase = getColumnIndexOrThrow(cursor, "routeBase")
    val columnIndexOfCreated = getColumnIndexOrThrow(cursor, "created")
    val columnIndexOfImageRenditions = getColumnIndexOrThrow(cursor, "imageRenditions")
    val columnIndexOfImageAssetId = getColumnIndexOrThrow(cursor, "imageAssetId")
    // Capacity is taken from the row count so the list does not grow while rows are added.
    val list = ArrayList<History>(cursor.count)
    // The cursor must still be before its first row, or earlier rows are skipped.
    while (cursor.moveToNext()) {
        // id, title, subtitle and created are read without null checks, so rows are expected to
        // hold values there.
        val id: String = cursor.getString(columnIndexOfId)
        val title: String = cursor.getString(columnIndexOfTitle)
        val subtitle: String = cursor.getString(columnIndexOfSubtitle)
        val uri: String? = if (cursor.isNull(columnIndexOfUri)) null else cursor.getString(columnIndexOfUri)
        val route: String? = if (cursor.isNull(columnIndexOfRoute)) null else cursor.getString(columnIndexOfRoute)
        val routeBase: String? = if (cursor.isNull(columnIndexOfRouteBase)) null else cursor.getString(columnIndexOfRouteBase)
        val createdText: String = cursor.getString(columnIndexOfCreated)
        // Unlike branch 8, bad created text here throws the parse error directly and loses the
        // whole list.
        val created: OffsetDateTime = OffsetDateTime.parse(createdText)
        val imageRenditions: String? = if (cursor.isNull(columnIndexOfImageRenditions)) null else cursor.getString(columnIndexOfImageRenditions)
        val imageAssetId: String? = if (cursor.isNull(columnIndexOfImageAssetId)) null else cursor.getString(columnIndexOfImageAssetId)
        // route and imageRenditions are wrapped in their inline types only when the column is not
        // NULL.
        list.add(
            History(
                id = id,
                title = title,
                subtitle = subtitle,
                uri = uri,
                route = route?.let { NavRoute(value = it) },
                routeBase = routeBase,
                created = created,
                imageRenditions = imageRenditions?.let { ImageRenditions(imageRenditions = it) },
                imageAssetId = imageAssetId,
            )
        )
    }
    return list
}
