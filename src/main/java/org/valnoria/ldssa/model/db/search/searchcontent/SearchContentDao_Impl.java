/*
 * Keeps the Room database handle for search content. The constructor's only other work is to build
 * an EntityInsertionAdapter2 on that same database.
 */
package org.valnoria.ldssa.model.db.search.searchcontent;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class SearchContentDao_Impl {
    public final RoomDatabase __db;

    public SearchContentDao_Impl(RoomDatabase database) {
        __db = database;
        // insertion adapter is created but not kept
        new EntityInsertionAdapter2(database, 6);
    }
}
