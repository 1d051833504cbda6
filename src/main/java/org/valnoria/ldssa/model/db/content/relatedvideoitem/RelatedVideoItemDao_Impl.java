/*
 * Only holds the RoomDatabase passed to its constructor, exposed as a public final field.
 */
package org.valnoria.ldssa.model.db.content.relatedvideoitem;

import androidx.room.RoomDatabase;

public final class RelatedVideoItemDao_Impl {
    public final RoomDatabase __db;

    public RelatedVideoItemDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
