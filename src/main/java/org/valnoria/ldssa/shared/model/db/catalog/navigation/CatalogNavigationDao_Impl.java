/*
 * Sends the RoomDatabase to the CatalogNavigationDao constructor, then holds the same instance in
 * __db.
 */
package org.valnoria.ldssa.shared.model.db.catalog.navigation;

import androidx.room.RoomDatabase;

public final class CatalogNavigationDao_Impl extends CatalogNavigationDao {
   public final RoomDatabase __db;

   public CatalogNavigationDao_Impl(RoomDatabase __db) {

       super(__db);
      this.__db = __db;
   }
}
