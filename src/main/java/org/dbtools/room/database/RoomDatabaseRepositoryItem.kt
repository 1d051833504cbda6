/*
 * Holds a RoomDatabase together with a filename that may be null.
 */
package org.dbtools.room.database

import androidx.room.RoomDatabase

data class RoomDatabaseRepositoryItem(
    val database: RoomDatabase,
    val filename: String?
)
