/*
 * Holds one shared instance in $$INSTANCE and the root library collection id, a NavCollectionId
 * wrapping 1L, annotated as never null.
 */
package org.valnoria.ldssa.shared.model.db.catalog.librarycollection;

import org.valnoria.ldssa.shared.model.domain.NavCollectionId;

public final class LibraryCollectionDao$Companion {
   public static final LibraryCollectionDao$Companion $$INSTANCE = new LibraryCollectionDao$Companion();
   @org.jetbrains.annotations.NotNull
   public static final NavCollectionId ROOT_LIBRARY_COLLECTION_ID = new NavCollectionId(1L);
}
