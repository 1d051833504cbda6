/*
 * Forwards the RoomDatabase to the StopWordDao constructor and keeps it in __db.
 */
package org.valnoria.ldssa.shared.model.db.catalog.stopword;

import androidx.room.RoomDatabase;

public final class StopWordDao_Impl extends StopWordDao {
   public final RoomDatabase __db;

   public StopWordDao_Impl(RoomDatabase __db) {

       super(__db);
      this.__db = __db;
   }
}
