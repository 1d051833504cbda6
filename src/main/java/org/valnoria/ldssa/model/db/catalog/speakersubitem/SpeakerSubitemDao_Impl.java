/*
 * Keeps the RoomDatabase it is built with in __db and declares no queries of its own.
 */
package org.valnoria.ldssa.model.db.catalog.speakersubitem;

import androidx.room.RoomDatabase;

public final class SpeakerSubitemDao_Impl {
    public final RoomDatabase __db;

    public SpeakerSubitemDao_Impl(RoomDatabase database) {
        this.__db = database;
    }
}
