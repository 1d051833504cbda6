/*
 * Builds the search-term-language DAO around a Room database. The constructor hands the database
 * to the superclass and also stores it in __db. It then creates one insert adapter, which lasts as
 * long as this DAO instance.
 */
package org.valnoria.ldssa.shared.model.db.searchterms.language;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.SearchTermLanguageInsertAdapter;

public final class SearchTermLanguageDao_Impl extends SearchTermLanguageDao {
    public final RoomDatabase __db;
    public final SearchTermLanguageInsertAdapter __insertAdapterOfSearchTermLanguageEntity;

    public SearchTermLanguageDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        // The adapter is created here with no arguments, so it does not depend on the database
        // passed in.
        this.__insertAdapterOfSearchTermLanguageEntity = new SearchTermLanguageInsertAdapter();
    }

}
