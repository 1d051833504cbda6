/*
 * Passes its RoomDatabase to SpeakerSubitemDao and stores it again in the public final __db field.
 */
package org.valnoria.ldssa.shared.model.db.catalog.speakersubitem;

import androidx.room.RoomDatabase;

public final class SpeakerSubitemDao_Impl extends SpeakerSubitemDao {
   public final RoomDatabase __db;

   public SpeakerSubitemDao_Impl(RoomDatabase __db) {

      super(__db);
      this.__db = __db;
   }
}
