/*
 * Holds the Room database for banner texts, together with an insertion helper and a delete-all
 * statement built from it; no queries are defined here.
 */
package org.valnoria.ldssa.model.db.banner.bannertext;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;
import androidx.work.impl.model.WorkTagDao_Impl$2;

public final class BannerTextDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfBannerTextEntity;
    public final WorkTagDao_Impl$2 __preparedStmtOfDeleteAll;

    /**
     * Both helpers take the database passed in, so all three fields refer to the same database.
     */
    public BannerTextDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBannerTextEntity = new WorkTagDao_Impl$1(roomDatabase, 11);
        this.__preparedStmtOfDeleteAll = new WorkTagDao_Impl$2(roomDatabase, 26);
    }
}
