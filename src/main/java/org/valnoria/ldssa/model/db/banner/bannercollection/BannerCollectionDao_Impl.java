/*
 * Holds the Room database for banner collections, together with an insertion helper and a
 * delete-all statement built from it; no queries are defined here.
 */
package org.valnoria.ldssa.model.db.banner.bannercollection;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;
import androidx.work.impl.model.WorkTagDao_Impl$2;

public final class BannerCollectionDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfBannerCollectionEntity;
    public final WorkTagDao_Impl$2 __preparedStmtOfDeleteAll;

    /**
     * Both helpers are created from the database passed in, so they work on the same database that
     * __db holds.
     */
    public BannerCollectionDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBannerCollectionEntity = new WorkTagDao_Impl$1(roomDatabase, 10);
        this.__preparedStmtOfDeleteAll = new WorkTagDao_Impl$2(roomDatabase, 25);
    }
}
