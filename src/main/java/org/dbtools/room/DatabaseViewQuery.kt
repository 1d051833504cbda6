package org.dbtools.room

/**
 * A database view as the program creates it: its name and the SELECT it stands for.
 */
data class DatabaseViewQuery(
    val viewName: String,
    val query: String,
)
