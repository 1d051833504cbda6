/*
 * Extends ConferenceSubdirectoryDao; the constructor passes the RoomDatabase to the superclass
 * first, as Java requires, then stores it in __db.
 */
package org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory;

import androidx.room.RoomDatabase;

public final class ConferenceSubdirectoryDao_Impl extends ConferenceSubdirectoryDao {
   public final RoomDatabase __db;

   public ConferenceSubdirectoryDao_Impl(RoomDatabase __db) {

      super(__db);
      this.__db = __db;
   }
}
