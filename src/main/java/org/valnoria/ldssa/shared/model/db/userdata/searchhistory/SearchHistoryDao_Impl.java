/*
 * Room DAO for search history that holds its database and an insert adapter created with the int 8
 * and, unlike some siblings, no DAO reference.
 */
package org.valnoria.ldssa.shared.model.db.userdata.searchhistory;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter;

public final class SearchHistoryDao_Impl extends SearchHistoryDao {
    public final RoomDatabase __db;
    public final TagDaoImplAdapter __insertAdapterOfSearchHistory;

    public SearchHistoryDao_Impl(RoomDatabase database) {
        super(database);
        __db = database;
        __insertAdapterOfSearchHistory = new TagDaoImplAdapter(8);
    }
}
