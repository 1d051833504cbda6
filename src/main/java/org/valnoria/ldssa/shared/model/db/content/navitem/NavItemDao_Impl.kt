package org.valnoria.ldssa.shared.model.db.content.navitem

import androidx.room.RoomDatabase

/**
 * Keeps the RoomDatabase passed in as __db and exposes nothing else.
 */
class NavItemDao_Impl(database: RoomDatabase) {
    val __db: RoomDatabase = database
}
