/*
 * Holds the single shared companion instance and the root collection id constant, a
 * NavCollectionId wrapping the value 1.
 */
package org.valnoria.ldssa.shared.model.db.content.navcollection;

import org.valnoria.ldssa.shared.model.domain.NavCollectionId;

public final class NavCollectionDao$Companion {
    public static final NavCollectionDao$Companion $$INSTANCE = new NavCollectionDao$Companion();
    public static final NavCollectionId ROOT_NAV_COLLECTION_ID = new NavCollectionId(1L);
}
