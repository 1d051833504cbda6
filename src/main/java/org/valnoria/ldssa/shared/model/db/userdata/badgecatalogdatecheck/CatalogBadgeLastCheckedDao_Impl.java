/*
 * Builds the DAO for the last-checked record of catalog badges around a Room database. The
 * database is given to the superclass and kept in __db, and one insert adapter is created for each
 * DAO instance.
 */
package org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.CatalogBadgeLastCheckedInsertAdapter;

public final class CatalogBadgeLastCheckedDao_Impl extends CatalogBadgeLastCheckedDao {
    public final RoomDatabase __db;
    public final CatalogBadgeLastCheckedInsertAdapter __insertAdapterOfCatalogBadgeLastChecked;

    public CatalogBadgeLastCheckedDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfCatalogBadgeLastChecked = new CatalogBadgeLastCheckedInsertAdapter();
    }

}
