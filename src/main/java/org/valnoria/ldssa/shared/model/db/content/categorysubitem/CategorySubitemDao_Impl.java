/*
 * Subclasses CategorySubitemDao, passing the RoomDatabase to the parent constructor and also
 * keeping it in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.categorysubitem;

import androidx.room.RoomDatabase;

public final class CategorySubitemDao_Impl extends CategorySubitemDao {
    public final RoomDatabase __db;

    public CategorySubitemDao_Impl(RoomDatabase database) {
        super(database);
        this.__db = database;
    }
}
