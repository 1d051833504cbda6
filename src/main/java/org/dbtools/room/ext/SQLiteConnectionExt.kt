package org.dbtools.room.ext

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Runs one statement with [bindArgs] bound to its placeholders in order (the first argument binds
 * to `?1`). Nulls bind as NULL, whole numbers and booleans as integers, other numbers as reals,
 * byte arrays as blobs and anything else as its text.
 */
fun SQLiteConnection.execSQLWithArgs(sql: String, bindArgs: List<Any?>) {
    val statement = prepare(sql)
    try {
        bindArgs.forEachIndexed { index, arg -> statement.bindArg(index + 1, arg) }
        statement.step()
    } finally {
        statement.close()
    }
}

private fun SQLiteStatement.bindArg(index: Int, arg: Any?) {
    when (arg) {
        null -> bindNull(index)
        is String -> bindText(index, arg)
        is Long -> bindLong(index, arg)
        is Int -> bindLong(index, arg.toLong())
        is Short -> bindLong(index, arg.toLong())
        is Byte -> bindLong(index, arg.toLong())
        is Boolean -> bindBoolean(index, arg)
        is Double -> bindDouble(index, arg)
        is Float -> bindDouble(index, arg.toDouble())
        is ByteArray -> bindBlob(index, arg)
        else -> bindText(index, arg.toString())
    }
}
