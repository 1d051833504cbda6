package org.dbtools.android.room.util

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import org.dbtools.android.room.DatabaseViewQuery

/**
 * Helpers for the Room databases that open through SupportSQLiteDatabase: the views that
 * migrations rebuild, and the files of a database that is thrown away.
 */
object DatabaseUtil {
    /**
     * Drops every view of the database (as sqlite_master lists them), for a migration that
     * rebuilds them.
     */
    @JvmStatic
    fun dropAllViews(database: SupportSQLiteDatabase) {
        val viewNames = mutableListOf<String>()
        database.query("SELECT name FROM sqlite_master WHERE type = 'view'").use { cursor ->
            while (cursor.moveToNext()) {
                viewNames.add(cursor.getString(0))
            }
        }
        viewNames.forEach { database.execSQL("DROP VIEW IF EXISTS `$it`") }
    }

    /**
     * Drops each of [views] if it exists and creates it again from its query, so the database
     * holds the current definitions.
     */
    @JvmStatic
    fun recreateAllViews(database: SupportSQLiteDatabase, views: List<DatabaseViewQuery>) {
        views.forEach { view ->
            database.execSQL("DROP VIEW IF EXISTS `${view.viewName}`")
            database.execSQL("CREATE VIEW `${view.viewName}` AS ${view.query}")
        }
    }

    /**
     * Deletes the database file with its journal, WAL and shared-memory files. A null or missing
     * file deletes nothing; returns whether anything was deleted.
     */
    @JvmStatic
    fun deleteDatabaseFiles(file: File?): Boolean {
        if (file == null) return false
        return SQLiteDatabase.deleteDatabase(file)
    }
}
