package org.valnoria.ldssa.shared.model.db.banner.bannercollection;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class BannerCollectionDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertAdapterOfBannerCollectionEntity;

    public BannerCollectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter is built once per DAO; argument 9 differs from the other banner DAOs.
        this.__insertAdapterOfBannerCollectionEntity = new WorkTagDao_Impl$1(9);
    }
}
