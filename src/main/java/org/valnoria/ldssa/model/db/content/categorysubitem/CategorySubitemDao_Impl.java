/*
 * Keeps the RoomDatabase passed to the constructor in __db and declares no query methods of its
 * own.
 */
package org.valnoria.ldssa.model.db.content.categorysubitem;

import androidx.room.RoomDatabase;

public final class CategorySubitemDao_Impl {
    public final RoomDatabase __db;

    public CategorySubitemDao_Impl(RoomDatabase database) {
        this.__db = database;
    }
}
