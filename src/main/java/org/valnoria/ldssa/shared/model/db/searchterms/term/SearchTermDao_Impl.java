/*
 * Builds the search-term DAO around a Room database. The database goes to the superclass and into
 * __db, and one insert adapter is created per instance and kept in a final field.
 */
package org.valnoria.ldssa.shared.model.db.searchterms.term;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.SearchTermInsertAdapter;

public final class SearchTermDao_Impl extends SearchTermDao {
    public final RoomDatabase __db;
    public final SearchTermInsertAdapter __insertAdapterOfSearchTermEntity;

    public SearchTermDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfSearchTermEntity = new SearchTermInsertAdapter();
    }

}
