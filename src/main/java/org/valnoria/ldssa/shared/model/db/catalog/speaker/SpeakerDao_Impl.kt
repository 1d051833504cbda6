package org.valnoria.ldssa.shared.model.db.catalog.speaker

import androidx.room.RoomDatabase

/**
 * Holds the database that speaker queries and paging sources run against.
 */
class SpeakerDao_Impl(
    val __db: RoomDatabase,
)
