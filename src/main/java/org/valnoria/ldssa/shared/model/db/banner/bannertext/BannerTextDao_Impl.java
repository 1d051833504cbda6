/*
 * Banner text DAO that stores its RoomDatabase in __db after handing it to the superclass, and
 * creates one MergedInsertAdapter for text entities.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannertext;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class BannerTextDao_Impl extends BannerTextDao {
    public final RoomDatabase __db;
    public final MergedInsertAdapter __insertAdapterOfBannerTextEntity;

    public BannerTextDao_Impl(RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfBannerTextEntity = new MergedInsertAdapter(10);
    }
}
