package io.ktor.http

import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/*
 * The column lookup of the program's database migrations over a prepared statement, merged by R8
 * under this package; it hands on to Room's own.
 */

/** The index of the column [name] in the result of [statement]; throws when it has no such column. */
fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(statement, name)
