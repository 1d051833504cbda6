/*
 * Holds the RoomDatabase given at construction and passes it to BannerCollectionDao as well. It
 * builds a single insert adapter for banner collection entities.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannercollection;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class BannerCollectionDao_Impl extends BannerCollectionDao {
    public final RoomDatabase __db;
    public final MergedInsertAdapter __insertAdapterOfBannerCollectionEntity;

    public BannerCollectionDao_Impl(RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfBannerCollectionEntity = new MergedInsertAdapter(9);
    }
}
