/*
 * Keeps the RoomDatabase supplied at construction in __db and defines no queries for index entries
 * of its own.
 */
package org.valnoria.ldssa.model.db.content.navcollectionindexentry;

import androidx.room.RoomDatabase;

public final class NavCollectionIndexEntryDao_Impl {
    public final RoomDatabase __db;

    public NavCollectionIndexEntryDao_Impl(RoomDatabase database) {
        this.__db = database;
    }
}
