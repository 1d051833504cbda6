/*
 * Builds, once per database, the insert adapter and shared update statement kept in the final
 * fields below, so this DAO's callers reuse the same helper objects instead of making new ones.
 */
package org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;

import org.valnoria.ldssa.model.db.userdata.bookmark.SharedSqliteStatement;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class CatalogBadgeLastCheckedDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfCatalogBadgeLastChecked;
    public final SharedSqliteStatement __preparedStmtOfUpdateAllLastChecks;

    /**
     * Each helper is bound to the database passed here; the DAO keeps no other state.
     */
    public CatalogBadgeLastCheckedDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCatalogBadgeLastChecked = new EntityInsertionAdapter2(__db, 17);
        new WorkSpecDao_Impl$2(__db, 8);
        this.__preparedStmtOfUpdateAllLastChecks = new SharedSqliteStatement(__db, 23);
    }
}
