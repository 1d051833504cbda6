/*
 * Holds its constructor's RoomDatabase in a public final field, with nothing else declared.
 */
package org.valnoria.ldssa.model.db.content.subitemcontent;

import androidx.room.RoomDatabase;

public final class SubitemContentDao_Impl {
    public final RoomDatabase __db;

    public SubitemContentDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
