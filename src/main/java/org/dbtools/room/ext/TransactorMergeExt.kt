package org.dbtools.room.ext

import androidx.room.Transactor
import androidx.room.execSQL
import co.touchlab.kermit.Logger

/**
 * The schema name the other database file is attached under while it is merged, so that merge
 * statements read its tables as `merge_db.<table>`.
 */
private const val MERGE_SCHEMA = "merge_db"

/**
 * Copies the rows of the database file at [otherDatabasePath] into this database: every table
 * of the other file goes into the table of the same name here (room_master_table and SQLite's
 * and Android's own tables left out), replacing rows with the same key. Returns whether the
 * merge succeeded; on failure nothing is copied.
 */
suspend fun Transactor.mergeDatabase(otherDatabasePath: String): Boolean {
    val tableNames = ArrayList<Any?>()
    return mergeDatabase(otherDatabasePath, sourceTables = null, tableMap = emptyMap(), tableNames = tableNames) { transactor, sourceTable, targetTable ->
        transactor.execSQL("INSERT OR REPLACE INTO `$targetTable` SELECT * FROM $MERGE_SCHEMA.`$sourceTable`")
    }
}

/**
 * Copies rows of the database file at [otherDatabasePath] into this database. For each table of
 * [sourceTables] (or, when null, each table of the other file), [mergeTable] runs with this
 * transactor, the source table and its target, the one [tableMap] names or else the table of
 * the same name; it reads the source through the `merge_db` schema. The file is attached for the
 * merge, the copying runs in one immediate transaction, and the file is detached afterwards.
 * Returns whether the merge succeeded; a failure is logged and rolls the copying back.
 */
suspend fun Transactor.mergeDatabase(
    otherDatabasePath: String,
    sourceTables: List<String>?,
    tableMap: Map<String, String>,
    mergeTable: suspend (Transactor, String, String) -> Unit,
): Boolean = mergeDatabase(otherDatabasePath, sourceTables, tableMap, ArrayList(), mergeTable)

private suspend fun Transactor.mergeDatabase(
    otherDatabasePath: String,
    sourceTables: List<String>?,
    tableMap: Map<String, String>,
    tableNames: ArrayList<Any?>,
    mergeTable: suspend (Transactor, String, String) -> Unit,
): Boolean {
    usePrepared("ATTACH DATABASE ? AS $MERGE_SCHEMA") { statement ->
        statement.bindText(1, otherDatabasePath)
        statement.step()
    }
    return try {
        if (sourceTables == null) {
            usePrepared(
                "SELECT name FROM $MERGE_SCHEMA.sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('room_master_table', 'android_metadata')",
            ) { statement ->
                while (statement.step()) {
                    tableNames.add(statement.getText(0))
                }
            }
        } else {
            tableNames.addAll(sourceTables)
        }
        withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            tableNames.forEach { sourceTable ->
                val source = sourceTable as String
                mergeTable(this@mergeDatabase, source, tableMap[source] ?: source)
            }
        }
        true
    } catch (e: Exception) {
        Logger.e(e) { "Failed to merge database [$otherDatabasePath]" }
        false
    } finally {
        execSQL("DETACH DATABASE $MERGE_SCHEMA")
    }
}
