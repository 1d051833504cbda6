/*
 * Hands the RoomDatabase to the CatalogLanguageDao constructor and also stores it in public final
 * __db.
 */
package org.valnoria.ldssa.shared.model.db.catalog.cataloglanguage;

import androidx.room.RoomDatabase;

public final class CatalogLanguageDao_Impl extends CatalogLanguageDao {
   public final RoomDatabase __db;

   public CatalogLanguageDao_Impl(RoomDatabase __db) {

      super(__db);
      this.__db = __db;
   }
}
