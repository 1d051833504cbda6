/*
 * Keeps the Room database for catalog metadata; the constructor also builds a prepared statement
 * on it but keeps no reference to it.
 */
package org.valnoria.ldssa.model.db.catalog.catalogmetadata;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$2;

public final class CatalogMetaDataDao_Impl {
    public final RoomDatabase __db;

    public CatalogMetaDataDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new WorkTagDao_Impl$2(roomDatabase, 27);
    }
}
