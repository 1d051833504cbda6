/*
 * Holds the Room database handed in for catalog navigation and has no other state or behavior.
 */
package org.valnoria.ldssa.model.db.catalog.navigation;

import androidx.room.RoomDatabase;

public final class CatalogNavigationDao_Impl {
    public final RoomDatabase __db;

    public CatalogNavigationDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
