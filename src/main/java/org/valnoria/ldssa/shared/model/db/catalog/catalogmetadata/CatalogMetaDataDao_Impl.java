/*
 * Forwards its RoomDatabase to CatalogMetaDataDao's constructor, then keeps the same reference in
 * final __db.
 */
package org.valnoria.ldssa.shared.model.db.catalog.catalogmetadata;

import androidx.room.RoomDatabase;

public final class CatalogMetaDataDao_Impl extends CatalogMetaDataDao {
   public final RoomDatabase __db;

   public CatalogMetaDataDao_Impl(RoomDatabase __db) {

      super(__db);
      this.__db = __db;
   }
}
