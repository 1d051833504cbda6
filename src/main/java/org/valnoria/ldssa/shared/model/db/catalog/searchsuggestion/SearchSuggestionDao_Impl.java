/*
 * Constructs the SearchSuggestionDao superclass with the RoomDatabase and keeps that database in
 * final field __db.
 */
package org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion;

import androidx.room.RoomDatabase;

public final class SearchSuggestionDao_Impl extends SearchSuggestionDao {
   public final RoomDatabase __db;

   public SearchSuggestionDao_Impl(RoomDatabase __db) {

       super(__db);
      this.__db = __db;
   }
}
