/*
 * Abstract Room database for the quote of the day, declaring the one DAO accessor a subclass
 * implements.
 */
package org.valnoria.ldssa.shared.model.db.quoteoftheday;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayDao_Impl;

public abstract class QuoteOfTheDayDatabase extends RoomDatabase {
  public abstract QuoteOfTheDayDao_Impl quoteOfTheDayDao();
}
