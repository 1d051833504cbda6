/*
 * Abstract Room database for verse-of-the-day data whose single accessor returns the concrete
 * VerseOfTheDayDao_Impl.
 */
package org.valnoria.ldssa.shared.model.db.verseoftheday;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayDao_Impl;

public abstract class VerseOfTheDayDatabase extends RoomDatabase {
    public abstract VerseOfTheDayDao_Impl verseOfTheDayDao();
}
