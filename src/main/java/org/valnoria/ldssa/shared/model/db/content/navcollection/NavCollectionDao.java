package org.valnoria.ldssa.shared.model.db.content.navcollection;

public interface NavCollectionDao {
    /**
     * Shared companion singleton; its constants are reachable through this interface.
     */
    NavCollectionDao$Companion Companion = NavCollectionDao$Companion.$$INSTANCE;
}
