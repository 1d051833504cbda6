package org.dbtools.android.room

/**
 * A database view as the program creates it on a SupportSQLiteDatabase: its name and the SELECT
 * it stands for.
 */
data class DatabaseViewQuery(
    val viewName: String,
    val query: String,
)
