/*
 * Subclasses CategoryDao, forwarding the RoomDatabase to the parent constructor and storing it
 * again in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.category;

import androidx.room.RoomDatabase;

public final class CategoryDao_Impl extends CategoryDao {
    public final RoomDatabase __db;

    public CategoryDao_Impl(RoomDatabase database) {
        super(database);
        this.__db = database;
    }
}
