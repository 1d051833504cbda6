/*
 * Room database for the quote of the day, with a single accessor for its DAO.
 */
package org.valnoria.ldssa.model.db.quoteoftheday;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayDao_Impl;

public abstract class QuoteOfTheDayDatabase extends RoomDatabase {
    public abstract QuoteOfTheDayDao_Impl quoteOfTheDayDao();
}
