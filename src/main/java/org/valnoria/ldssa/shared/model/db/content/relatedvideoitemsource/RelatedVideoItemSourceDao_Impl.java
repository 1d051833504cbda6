/*
 * Subclasses RelatedVideoItemSourceDao, forwarding the RoomDatabase to the parent constructor and
 * keeping the same reference in the public __db field for later use.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedvideoitemsource;

import androidx.room.RoomDatabase;

public final class RelatedVideoItemSourceDao_Impl extends RelatedVideoItemSourceDao {
    public final RoomDatabase __db;

    public RelatedVideoItemSourceDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
