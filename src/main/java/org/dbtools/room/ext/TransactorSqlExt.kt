package org.dbtools.room.ext

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.execSQL
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import okio.FileSystem
import okio.Path

/**
 * Runs the SQL statements of the file at [sqlPath] (a catalog or content diff) in one immediate
 * transaction. Statements end with a semicolon outside quotes; blank statements and `--` comment
 * lines are skipped. Returns whether every statement ran; on a failure, which is logged, none of
 * them takes effect.
 */
suspend fun Transactor.applySqlFile(fileSystem: FileSystem, sqlPath: Path): Boolean {
    val statements = fileSystem.read(sqlPath) { readUtf8() }.let(::splitSqlStatements)
    return try {
        withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            statements.forEach { statement -> this@applySqlFile.execSQL(statement) }
        }
        true
    } catch (e: Exception) {
        Logger.e(e) { "Failed to apply sql file [$sqlPath]" }
        false
    }
}

/**
 * Whether every table of [tableNames] exists in the schema [schemaPrefix] names (empty for the
 * main database, or for example "merge_db." for an attached one).
 */
suspend fun Transactor.tablesExists(tableNames: List<String>, schemaPrefix: String): Boolean {
    if (tableNames.isEmpty()) return true
    val count = usePrepared("SELECT count(1) FROM ${schemaPrefix}sqlite_master WHERE type = 'table' AND name IN (${tableNames.joinToString(",") { "?" }})") { statement ->
        tableNames.forEachIndexed { index, name -> statement.bindText(index + 1, name) }
        if (statement.step()) statement.getLong(0).toInt() else 0
    }
    return count == tableNames.distinct().size
}

/** Applies the SQL file at [sqlPath] on the database's writer connection; see [Transactor.applySqlFile]. */
@Suppress("UNCHECKED_CAST")
suspend fun RoomDatabase.applySqlFile(sqlPath: Path, fileSystem: FileSystem = FileSystem.SYSTEM): Boolean =
    useWriterConnection(applySqlFileBlock(fileSystem, sqlPath) as suspend (Transactor) -> Boolean)

/** Whether every table of [tableNames] exists in the database. */
@Suppress("UNCHECKED_CAST")
suspend fun RoomDatabase.tablesExists(tableNames: List<String>): Boolean =
    useReaderConnection(tablesExistsBlock(tableNames) as suspend (Transactor) -> Boolean)

/** Splits SQL text into statements at the semicolons that stand outside quotes. */
private fun splitSqlStatements(sql: String): List<String> {
    val statements = mutableListOf<String>()
    val current = StringBuilder()
    var quote: Char? = null
    sql.lineSequence()
        .filterNot { quote == null && it.trimStart().startsWith("--") }
        .forEach { line ->
            line.forEach { c ->
                when {
                    quote != null -> {
                        current.append(c)
                        if (c == quote) quote = null
                    }
                    c == '\'' || c == '"' -> {
                        current.append(c)
                        quote = c
                    }
                    c == ';' -> {
                        current.toString().trim().takeIf { it.isNotEmpty() }?.let(statements::add)
                        current.clear()
                    }
                    else -> current.append(c)
                }
            }
            current.append('\n')
        }
    current.toString().trim().takeIf { it.isNotEmpty() }?.let(statements::add)
    return statements
}
