/*
 * Passes the Room database to the superclass constructor and also keeps its own reference to it in
 * the __db field.
 */
package org.valnoria.ldssa.shared.model.db.search.searchcontent;

import androidx.room.RoomDatabase;

public final class SearchContentDao_Impl extends SearchContentDao {
    public final RoomDatabase __db;

    public SearchContentDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
    }

}
