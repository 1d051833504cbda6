/*
 * Subclasses RelatedVideoItemDao, passing the RoomDatabase up to its parent and also keeping it in
 * the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedvideoitem;

import androidx.room.RoomDatabase;

public final class RelatedVideoItemDao_Impl extends RelatedVideoItemDao {
    public final RoomDatabase __db;

    public RelatedVideoItemDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
