/*
 * Declares a Room database whose single DAO accessor returns VerseOfTheDayDao_Impl; Room supplies
 * the concrete subclass.
 */
package org.valnoria.ldssa.model.db.verseoftheday;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.verseoftheday.verseoftheday.VerseOfTheDayDao_Impl;

public abstract class VerseOfTheDayDatabase extends RoomDatabase {
    public abstract VerseOfTheDayDao_Impl verseOfTheDayDao();
}
