/*
 * Subclasses SubitemContentDao, passing the RoomDatabase to the parent constructor and also
 * storing it in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.subitemcontent;

import androidx.room.RoomDatabase;

public final class SubitemContentDao_Impl extends SubitemContentDao {
    public final RoomDatabase __db;

    public SubitemContentDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
