/*
 * Subclasses RelatedContentItemDao, handing the RoomDatabase to the parent constructor and storing
 * the same reference in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedcontentitem;

import androidx.room.RoomDatabase;

public final class RelatedContentItemDao_Impl extends RelatedContentItemDao {
    public final RoomDatabase __db;

    public RelatedContentItemDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
