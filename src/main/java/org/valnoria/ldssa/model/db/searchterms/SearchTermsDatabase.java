/*
 * Room database for search terms. It offers two abstract accessors, one for terms and one for
 * their languages.
 */
package org.valnoria.ldssa.model.db.searchterms;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.searchterms.language.SearchTermLanguageDao_Impl;
import org.valnoria.ldssa.model.db.searchterms.term.SearchTermDao_Impl;

public abstract class SearchTermsDatabase extends RoomDatabase {
    public abstract SearchTermDao_Impl searchTermDao();

    public abstract SearchTermLanguageDao_Impl searchTermLanguageDao();
}
