package org.valnoria.ldssa.shared.model.db.catalog.librarycollection;

/**
 * Constants are reached through Companion, a single shared instance held in this field.
 */
public interface LibraryCollectionDao {
   @org.jetbrains.annotations.NotNull
   LibraryCollectionDao$Companion Companion = LibraryCollectionDao$Companion.$$INSTANCE;
}
