/*
 * Subclasses TopicSubitemDao, handing the RoomDatabase up to its parent and keeping the same
 * reference in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.topicsubitem;

import androidx.room.RoomDatabase;

public final class TopicSubitemDao_Impl extends TopicSubitemDao {
    public final RoomDatabase __db;

    public TopicSubitemDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
