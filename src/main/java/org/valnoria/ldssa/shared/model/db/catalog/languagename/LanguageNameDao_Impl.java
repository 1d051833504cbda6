/*
 * Gives the RoomDatabase to the LanguageNameDao constructor and retains that reference in public
 * final __db.
 */
package org.valnoria.ldssa.shared.model.db.catalog.languagename;

import androidx.room.RoomDatabase;

public final class LanguageNameDao_Impl extends LanguageNameDao {
   public final RoomDatabase __db;

   public LanguageNameDao_Impl(RoomDatabase __db) {

      super(__db);
      this.__db = __db;
   }
}
