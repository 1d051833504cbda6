/*
 * Room database exposing four DAOs for banners, their buttons, their texts and banner collections,
 * each typed as its concrete implementation class.
 */
package org.valnoria.ldssa.model.db.banner;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.banner.banner.BannerDao_Impl;
import org.valnoria.ldssa.model.db.banner.bannerbutton.BannerButtonDao_Impl;
import org.valnoria.ldssa.model.db.banner.bannercollection.BannerCollectionDao_Impl;
import org.valnoria.ldssa.model.db.banner.bannertext.BannerTextDao_Impl;

public abstract class BannerDatabase extends RoomDatabase {
  public abstract BannerDao_Impl bannerDao();

  public abstract BannerButtonDao_Impl bannerButtonDao();

  public abstract BannerTextDao_Impl bannerTextDao();

  public abstract BannerCollectionDao_Impl bannerCollectionDao();
}
