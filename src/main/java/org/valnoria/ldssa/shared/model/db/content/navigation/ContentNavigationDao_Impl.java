package org.valnoria.ldssa.shared.model.db.content.navigation;

import androidx.room.RoomDatabase;

public final class ContentNavigationDao_Impl {
    public final RoomDatabase __db;

    public ContentNavigationDao_Impl(RoomDatabase database) {
        // Keeps the database handle given at construction; it never changes afterwards.
        this.__db = database;
    }
}
