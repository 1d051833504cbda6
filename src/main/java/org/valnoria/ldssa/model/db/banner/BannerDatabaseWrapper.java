/*
 * Builds the Room database stored in banner.db, using a PdfUtil instance as open helper factory.
 * The context comes from the inherited channel field.
 */
package org.valnoria.ldssa.model.db.banner;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.util.PdfUtil;

public final class BannerDatabaseWrapper extends AbstractStub {
  public BannerDatabaseWrapper(Application context) {
    super(context, 6);
  }

  @Override
  public final RoomDatabase createDatabase() {
    PdfUtil openHelperFactory = new PdfUtil(null, null, 31);
    return (BannerDatabase) Room
        .databaseBuilder((Application) this.channel, BannerDatabase.class, "banner.db")
        .openHelperFactory(openHelperFactory)
        .addMigrations()
        .build();
  }
}
