/*
 * Holds the Room database handed in for topic directory access and has no other state or behavior.
 */
package org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic;

import androidx.room.RoomDatabase;

public final class TopicDirectoryDao_Impl {
    public final RoomDatabase __db;

    public TopicDirectoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
