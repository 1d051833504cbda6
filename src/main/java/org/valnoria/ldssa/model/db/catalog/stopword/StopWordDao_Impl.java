/*
 * Keeps the RoomDatabase given at construction in __db and declares no queries of its own.
 */
package org.valnoria.ldssa.model.db.catalog.stopword;

import androidx.room.RoomDatabase;

public final class StopWordDao_Impl {
    public final RoomDatabase __db;

    public StopWordDao_Impl(RoomDatabase database) {
        this.__db = database;
    }
}
