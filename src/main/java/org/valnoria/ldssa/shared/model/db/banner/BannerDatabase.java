/*
 * Room database grouping four banner DAOs, for banners, their texts, buttons and collections. Each
 * accessor is abstract, so the database implementation Room builds supplies the concrete DAO.
 */
package org.valnoria.ldssa.shared.model.db.banner;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDao_Impl;
import org.valnoria.ldssa.shared.model.db.banner.bannerbutton.BannerButtonDao_Impl;
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionDao_Impl;
import org.valnoria.ldssa.shared.model.db.banner.bannertext.BannerTextDao_Impl;

public abstract class BannerDatabase extends RoomDatabase {
    public abstract BannerDao_Impl bannerDao();
    public abstract BannerTextDao_Impl bannerTextDao();
    public abstract BannerButtonDao_Impl bannerButtonDao();
    public abstract BannerCollectionDao_Impl bannerCollectionDao();
}
