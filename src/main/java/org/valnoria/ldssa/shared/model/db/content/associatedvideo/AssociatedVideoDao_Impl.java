/*
 * Subclasses AssociatedVideoDao, passing the RoomDatabase up to its parent and holding the same
 * reference in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedvideo;

import androidx.room.RoomDatabase;

public final class AssociatedVideoDao_Impl extends AssociatedVideoDao {
    public final RoomDatabase __db;

    public AssociatedVideoDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
