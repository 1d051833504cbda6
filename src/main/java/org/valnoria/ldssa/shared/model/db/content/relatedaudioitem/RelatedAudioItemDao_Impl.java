/*
 * Subclasses RelatedAudioItemDao, passing the RoomDatabase to the parent constructor and also
 * holding the reference in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedaudioitem;

import androidx.room.RoomDatabase;

public final class RelatedAudioItemDao_Impl extends RelatedAudioItemDao {
    public final RoomDatabase __db;

    public RelatedAudioItemDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
