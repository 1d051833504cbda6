package org.dbtools.room.ext

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import org.dbtools.room.DatabaseViewQuery

/**
 * Drops every view of the database (as sqlite_master lists them), for a migration that rebuilds
 * them.
 */
fun dropAllViews(connection: SQLiteConnection) {
    val viewNames = mutableListOf<String>()
    val statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'view'")
    try {
        while (statement.step()) {
            viewNames.add(statement.getText(0))
        }
    } finally {
        statement.close()
    }
    viewNames.forEach { connection.execSQL("DROP VIEW IF EXISTS `$it`") }
}

/**
 * Drops each of [views] if it exists and creates it again from its query, so the database holds
 * the current definitions.
 */
fun recreateAllViews(connection: SQLiteConnection, views: List<DatabaseViewQuery>) {
    views.forEach { view ->
        connection.execSQL("DROP VIEW IF EXISTS `${view.viewName}`")
        connection.execSQL("CREATE VIEW `${view.viewName}` AS ${view.query}")
    }
}
