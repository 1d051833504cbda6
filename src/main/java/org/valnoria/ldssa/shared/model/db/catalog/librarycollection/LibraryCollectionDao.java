/*
 * Exposes the companion singleton and its root collection id as interface fields, which Java makes
 * implicitly public static final, so both can be read without any instance.
 */
package org.valnoria.ldssa.shared.model.db.catalog.librarycollection;

public interface LibraryCollectionDao {
   @org.jetbrains.annotations.NotNull
   LibraryCollectionDao$Companion Companion = LibraryCollectionDao$Companion.$$INSTANCE;

   /**
    * The companion's constant, reachable as LibraryCollectionDao.ROOT_LIBRARY_COLLECTION_ID.
    */
   org.valnoria.ldssa.shared.model.domain.NavCollectionId ROOT_LIBRARY_COLLECTION_ID = LibraryCollectionDao$Companion.ROOT_LIBRARY_COLLECTION_ID;
}
