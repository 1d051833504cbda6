/*
 * Declares a Room database that exposes two DAO implementations, one for search terms and one for
 * their languages, through abstract accessors. Room generates the subclass that implements these
 * accessors.
 */
package org.valnoria.ldssa.shared.model.db.searchterms;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.searchterms.language.SearchTermLanguageDao_Impl;
import org.valnoria.ldssa.shared.model.db.searchterms.term.SearchTermDao_Impl;

public abstract class SearchTermsDatabase extends RoomDatabase {
    public SearchTermsDatabase() {
    }

    public abstract SearchTermDao_Impl searchTermDao();

    public abstract SearchTermLanguageDao_Impl searchTermLanguageDao();
}
