/*
 * Extends NavCollectionQueries and exposes the companion's singleton and root id as interface
 * constants. Callers can then use them without naming the companion class, and implementers
 * inherit both.
 */
package org.valnoria.ldssa.shared.model.db.content.navcollection;

public interface NavCollectionDao extends NavCollectionQueries {
    NavCollectionDao$Companion Companion = NavCollectionDao$Companion.$$INSTANCE;

    /**
     * The companion's constant, reachable as NavCollectionDao.ROOT_NAV_COLLECTION_ID.
     */
    org.valnoria.ldssa.shared.model.domain.NavCollectionId ROOT_NAV_COLLECTION_ID = NavCollectionDao$Companion.ROOT_NAV_COLLECTION_ID;
}
