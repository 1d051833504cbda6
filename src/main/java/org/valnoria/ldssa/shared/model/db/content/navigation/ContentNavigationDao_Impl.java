/*
 * Subclasses ContentNavigationDao, passing the RoomDatabase up to its parent and also storing it
 * in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.navigation;

import androidx.room.RoomDatabase;

public final class ContentNavigationDao_Impl extends ContentNavigationDao {
    public final RoomDatabase __db;

    public ContentNavigationDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
