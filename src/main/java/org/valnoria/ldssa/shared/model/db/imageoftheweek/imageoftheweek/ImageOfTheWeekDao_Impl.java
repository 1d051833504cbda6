/*
 * Room DAO for the image of the week. The superclass receives the database before this class
 * stores it in __db and creates the entity's insert adapter.
 */
package org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.ImageOfTheWeekInsertAdapter;

public final class ImageOfTheWeekDao_Impl extends ImageOfTheWeekDao {
  public final RoomDatabase __db;

  public final ImageOfTheWeekInsertAdapter __insertAdapterOfImageOfTheWeekEntity;

  public ImageOfTheWeekDao_Impl(RoomDatabase database) {
    super(database);
    this.__db = database;
    this.__insertAdapterOfImageOfTheWeekEntity = new ImageOfTheWeekInsertAdapter();
  }
}
