/*
 * Abstract Room database declaring a single DAO accessor, which a subclass has to implement.
 */
package org.valnoria.ldssa.shared.model.db.imageoftheweek;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekDao_Impl;

public abstract class ImageOfTheWeekDatabase extends RoomDatabase {
  public abstract ImageOfTheWeekDao_Impl imageOfTheWeekDao();
}
