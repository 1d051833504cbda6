/*
 * Concrete Room database for the image of the week that creates its DAO lazily and registers one
 * table, ImageOfTheWeek, with Room. That table is the one the invalidation tracker watches and the
 * one clearAllTables empties. No auto migrations, auto migration specs or type converters are
 * declared, so each of those hooks returns an empty collection.
 */
package org.valnoria.ldssa.shared.model.db.imageoftheweek;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.work.impl.WorkDatabase_ImplOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekDao_Impl;

public final class ImageOfTheWeekDatabase_Impl extends ImageOfTheWeekDatabase {
  public final Lazy _imageOfTheWeekDao;

  public ImageOfTheWeekDatabase_Impl() {
    // The DAO is built on the first imageOfTheWeekDao call rather than in the constructor, and
    // that same instance is returned on every later call.
    this._imageOfTheWeekDao = LazyKt.lazy(() -> new ImageOfTheWeekDao_Impl(this));
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap viewTables = new LinkedHashMap<>();
    // No shadow tables or views are declared, so change notifications cover only the
    // ImageOfTheWeek table.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ImageOfTheWeek");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new WorkDatabase_ImplOpenDelegate(this);
  }

  @Override
  public final void clearAllTables() {
    // The false argument tells Room there are no foreign keys to handle while it deletes the
    // table's rows.
    performClear(false, "ImageOfTheWeek");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    final LinkedHashMap typeConverterClasses = new LinkedHashMap<>();
    // Mapping the DAO class to an empty list states that it needs no type converters.
    typeConverterClasses.put(Reflection.getOrCreateKotlinClass(
            ImageOfTheWeekDao_Impl.class), EmptyList.INSTANCE);
    return typeConverterClasses;
  }

  @Override
  public final ImageOfTheWeekDao_Impl imageOfTheWeekDao() {
    return (ImageOfTheWeekDao_Impl)_imageOfTheWeekDao.getValue();
  }
}
