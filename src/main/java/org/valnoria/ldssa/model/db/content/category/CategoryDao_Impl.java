package org.valnoria.ldssa.model.db.content.category;

import androidx.room.RoomDatabase;

/**
 * Keeps the Room database it is given; __db is final and public.
 */
public final class CategoryDao_Impl {
    public final RoomDatabase __db;

    public CategoryDao_Impl(RoomDatabase database) {
        this.__db = database;
    }
}
