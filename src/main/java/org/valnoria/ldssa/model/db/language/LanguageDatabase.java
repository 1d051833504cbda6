/*
 * Room database for languages, with a single accessor for its language DAO.
 */
package org.valnoria.ldssa.model.db.language;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.language.language.LanguageDao_Impl;

public abstract class LanguageDatabase extends RoomDatabase {
    public abstract LanguageDao_Impl languageDao();
}
