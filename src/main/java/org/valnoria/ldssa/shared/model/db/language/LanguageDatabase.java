/*
 * Abstract Room database for languages with a single DAO accessor that a subclass must implement.
 */
package org.valnoria.ldssa.shared.model.db.language;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.language.language.LanguageDao_Impl;

public abstract class LanguageDatabase extends RoomDatabase {
  public abstract LanguageDao_Impl languageDao();
}
