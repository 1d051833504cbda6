/*
 * Builds a DAO over a Room database, handing the database to its superclass, keeping it in a
 * public field and creating one insert adapter from the fixed value 12.
 */
package org.valnoria.ldssa.shared.model.db.gl.bannernotified;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class BannerNotifiedDao_Impl extends BannerNotifiedDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfBannerNotified;

    public BannerNotifiedDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfBannerNotified = new MergedInsertAdapter(12);
    }
}
