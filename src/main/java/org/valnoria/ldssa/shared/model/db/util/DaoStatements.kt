package org.valnoria.ldssa.shared.model.db.util

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * The read and write steps that the hand-written DAO methods share, as Room's generated DAO
 * bodies run them: one prepared statement on a pooled connection, its arguments bound by
 * [bind] (1-based, in the order of the `?` in [sql]), the rows read by [row], and the statement
 * closed afterwards. Reads run on a reader connection outside a transaction; writes run in a
 * write transaction. The flows re-run the query whenever one of [tables] changes.
 */
internal suspend fun <T> RoomDatabase.queryList(sql: String, bind: (SQLiteStatement) -> Unit = {}, row: (SQLiteStatement) -> T): List<T> =
    performSuspending(this, true, false) { connection ->
        val statement = connection.prepare(sql)
        try {
            bind(statement)
            val result = mutableListOf<T>()
            while (statement.step()) {
                result.add(row(statement))
            }
            result
        } finally {
            statement.close()
        }
    }

/** The first row of the query mapped by [row], or null when there is none. */
internal suspend fun <T> RoomDatabase.queryOne(sql: String, bind: (SQLiteStatement) -> Unit = {}, row: (SQLiteStatement) -> T): T? =
    performSuspending(this, true, false) { connection ->
        val statement = connection.prepare(sql)
        try {
            bind(statement)
            if (statement.step()) row(statement) else null
        } finally {
            statement.close()
        }
    }

/** Runs an UPDATE, DELETE or INSERT statement and returns the number of rows it changed. */
internal suspend fun RoomDatabase.execute(sql: String, bind: (SQLiteStatement) -> Unit = {}): Int =
    performSuspending(this, false, true) { connection ->
        val statement = connection.prepare(sql)
        try {
            bind(statement)
            statement.step()
            getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }

internal fun <T> RoomDatabase.observeList(tables: Array<String>, sql: String, bind: (SQLiteStatement) -> Unit = {}, row: (SQLiteStatement) -> T): Flow<List<T>> =
    createFlow(this, false, tables) { connection ->
        val statement = connection.prepare(sql)
        try {
            bind(statement)
            val result = mutableListOf<T>()
            while (statement.step()) {
                result.add(row(statement))
            }
            result
        } finally {
            statement.close()
        }
    }

internal fun <T> RoomDatabase.observeOne(tables: Array<String>, sql: String, bind: (SQLiteStatement) -> Unit = {}, row: (SQLiteStatement) -> T): Flow<T?> =
    createFlow(this, false, tables) { connection ->
        val statement = connection.prepare(sql)
        try {
            bind(statement)
            if (statement.step()) row(statement) else null
        } finally {
            statement.close()
        }
    }

/** The text of column [index], or null when it holds NULL. */
internal fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

/** The integer of column [index], or null when it holds NULL. */
internal fun SQLiteStatement.intOrNull(index: Int): Int? = if (isNull(index)) null else getLong(index).toInt()

/** Binds [value] at [index], or NULL when it is null. */
internal fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindText(index, value)
}
