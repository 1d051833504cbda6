/*
 * Banner button DAO that keeps the RoomDatabase it was built with and creates one insert adapter
 * for button entities in its constructor.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannerbutton;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class BannerButtonDao_Impl extends BannerButtonDao {
    public final RoomDatabase __db;
    public final MergedInsertAdapter __insertAdapterOfBannerButtonEntity;

    public BannerButtonDao_Impl(RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfBannerButtonEntity = new MergedInsertAdapter(8);
    }
}
