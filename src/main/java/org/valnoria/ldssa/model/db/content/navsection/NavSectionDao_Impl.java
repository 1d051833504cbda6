/*
 * Stores the constructor's RoomDatabase in a public final field and declares nothing else.
 */
package org.valnoria.ldssa.model.db.content.navsection;

import androidx.room.RoomDatabase;

public final class NavSectionDao_Impl {
    public final RoomDatabase __db;

    public NavSectionDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
