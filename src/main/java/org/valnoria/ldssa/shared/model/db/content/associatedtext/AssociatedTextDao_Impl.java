/*
 * Subclasses AssociatedTextDao, handing the RoomDatabase to the parent constructor and also
 * keeping it in the public __db field.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedtext;

import androidx.room.RoomDatabase;

public final class AssociatedTextDao_Impl extends AssociatedTextDao {
    public final RoomDatabase __db;

    public AssociatedTextDao_Impl(RoomDatabase database) {

        super(database);
        this.__db = database;
    }
}
