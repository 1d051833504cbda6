/*
 * Stores the given RoomDatabase in a public final field and declares no other members.
 */
package org.valnoria.ldssa.model.db.content.topicsubitem;

import androidx.room.RoomDatabase;

public final class TopicSubitemDao_Impl {
    public final RoomDatabase __db;

    public TopicSubitemDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
