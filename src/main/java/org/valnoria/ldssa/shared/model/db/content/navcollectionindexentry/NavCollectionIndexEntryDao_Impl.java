/*
 * Subclasses NavCollectionIndexEntryDao, handing the RoomDatabase to the parent constructor and
 * keeping the same reference in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.navcollectionindexentry;

import androidx.room.RoomDatabase;

public final class NavCollectionIndexEntryDao_Impl extends NavCollectionIndexEntryDao {
    public final RoomDatabase __db;

    public NavCollectionIndexEntryDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
