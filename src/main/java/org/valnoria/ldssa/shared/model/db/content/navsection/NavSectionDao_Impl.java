/*
 * Subclasses NavSectionDao, forwarding the RoomDatabase to the parent constructor and keeping it
 * in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.navsection;

import androidx.room.RoomDatabase;

public final class NavSectionDao_Impl extends NavSectionDao {
    public final RoomDatabase __db;

    public NavSectionDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
